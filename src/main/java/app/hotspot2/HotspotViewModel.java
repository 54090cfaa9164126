package app.hotspot2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.Band;

/*
 * View model holding a result and a message as live data.
 * */
public final class HotspotViewModel extends ViewModel {
	/**
	 * Both holders are final, so observers always attach to the same instances.
	 */
	public final MutableLiveData<Band> resultLiveData = new MutableLiveData<>();
	public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
}
