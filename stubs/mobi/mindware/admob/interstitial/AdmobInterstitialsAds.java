// Stand-in for an interstitial ad service (not rebuilt): it only logs, shows nothing and uses no network.
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
	private String adUnitId;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void LoadAd(BA ba) {
		BA.LogInfo("ads: load " + adUnitId);
	}

	public void Show(BA ba) {
		BA.LogInfo("ads: show " + adUnitId);
	}
}
