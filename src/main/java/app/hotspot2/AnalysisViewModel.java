package app.hotspot2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.Band;

/*
 * Shared by the Wi-Fi analysis pages: the chosen band, and the access point list as JSON.
 * */
public final class AnalysisViewModel extends ViewModel {
	/**
	 * Both holders are final, so observers always attach to the same instances.
	 */
	public final MutableLiveData<Band> bandLiveData = new MutableLiveData<>();
	public final MutableLiveData<String> networksJsonLiveData = new MutableLiveData<>();
}
