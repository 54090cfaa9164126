package app.hotspot2;

import androidx.lifecycle.G_2;

/*
 * View model holding a result and a message as live data.
 * */
public final class HotspotViewModel extends G_2 {
	/**
	 * Both holders are final, so observers always attach to the same instances.
	 */
	public final androidx.lifecycle.r_2<y4.Band> resultLiveData = new androidx.lifecycle.r_2<>();
	public final androidx.lifecycle.r_2<String> messageLiveData = new androidx.lifecycle.r_2<>();
}
