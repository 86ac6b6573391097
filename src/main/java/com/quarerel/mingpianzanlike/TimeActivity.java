/*
 * Lets the user pick a delay with a SeekBar, shown in seconds and saved to ReplyConfig when a drag
 * ends, and places banner and interstitial ads around it. The provider comes from the config's
 * myssp value: "baidu" builds com.baidu.mobads banners and preloads an interstitial, "tengxun"
 * builds com.qq.e banners, and a null config or any other value adds no ads. onCreate creates the
 * ad objects and onResume decides from a counter kept in MyApplication whether to show an
 * interstitial this time, so the Baidu interstitial must exist before onResume reads it. onDestroy
 * tears down whichever banners were made.
 */
package com.quarerel.mingpianzanlike;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.quarerel.mingpianzanlike.model.MyConfig;
import com.quarerel.mingpianzanlike.util.Constants;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.MyUtil;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Random;

import org.json.JSONObject;

public class TimeActivity extends BaseActivity{

    @BindView(R.id.mseekbar)
	SeekBar mseekbar;
	@BindView(R.id.timetext)
	TextView timetext;

	//ADView
	LinearLayout bannerContainer;
	/**
	 * com.qq.e banners: bannerView goes in bannerContainer, bannerViewExtra in bannerContainerOne
	 * only on a one-in-five roll.
	 */
	BannerView bannerView;
	LinearLayout bannerContainerOne;
	BannerView bannerViewExtra;
	/**
	 * Created lazily by getInterstitialAD and reused across resumes.
	 */
	InterstitialAD interstitialAD;
	/**
	 * com.baidu.mobads banners: adView is made only when isMoreGG is set and goes in
	 * bannerContainer; adViewExtra is made on every "baidu" path and goes in bannerContainerOne.
	 */
	AdView adView,adViewExtra;
	InterstitialAd interstitialAd;
	private MyConfig config;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_activity);
		ButterKnife.bind(this);
		int delay = ReplyConfig.getInstance().getDelay();
		mseekbar.setProgress(delay);
		// Progress is in milliseconds; multiplying by 0.001 gives seconds, so a stored delay of
		// 1500 reads as 1.5.
		timetext.setText("设置点赞延迟时间:" + (float) (delay * 0.001) + "秒");

		mseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only the label changes while dragging; nothing is stored until
				// onStopTrackingTouch.
				float seconds = (float) (progress * 0.001);
				L.log("aaa" + seconds);
				timetext.setText("设置点赞延迟时间:" + seconds + "秒");

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				// Stores once per drag, in ReplyConfig and through saveDelay with this context,
				// using the bar's final value.
				ReplyConfig.getInstance().setDelay(seekBar.getProgress());
				ReplyConfig.getInstance().saveDelay(TimeActivity.this,seekBar.getProgress());
			}
		});

		bannerContainer = (LinearLayout) this.findViewById(R.id.bannerContainer);
		bannerContainerOne = (LinearLayout) this.findViewById(R.id.bannerContainerone);
		config = MyApplication.getInstance().getConfig();
		// A null config leaves the screen without ads, and a myssp value other than the two
		// checked does the same.
		if (config != null) {
			String myssp = config.getMyssp();
			if ("baidu".equals(myssp)) {
				showAdViews();
				loadInterstitialAdBaidu();
			}else if ("tengxun".equals(myssp)) {
				loadBannerAds();
			}
		}
		MyUtil.initActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Interstitials show only on resumes where the counter is a multiple of adInterval; it is
		// incremented afterwards, so with adInterval 3 the resumes that see counts 0, 3 and 6
		// trigger one.
		if (MyApplication.getInstance().getShowFlag()%MyApplication.getInstance().adInterval==0) {
			if (config != null) {
				String myssp = config.getMyssp();
				if ("baidu".equals(myssp)) {
					// On the "baidu" path the interstitial was created in onCreate; if it is not
					// ready, this resume only requests a load so a later qualifying resume can
					// show it.
					if (interstitialAd.isAdReady()) {
						interstitialAd.showAd(this);
					}else {
						interstitialAd.loadAd();
					}
				}else if ("tengxun".equals(myssp)) {
					loadInterstitialAd();
				}
			} 
		}
		MyApplication.getInstance().incrementShowFlag();
	}

	@Override
	protected void onDestroy() {
		// Ad views are destroyed after super.onDestroy, and any exception during teardown is
		// swallowed.
		super.onDestroy();
		try {
			if (bannerView != null) {
				bannerView.destroy();
				bannerView = null;
			}
			if (bannerViewExtra != null) {
				bannerViewExtra.destroy();
				bannerViewExtra = null;
			}
			if (adView != null) {
				adView.destroy();
			}
			if (adViewExtra != null) {
				adViewExtra.destroy();
			}
		} catch (Exception e) {
		}
	}
	
	private void loadBannerAds() {
		createBannerViews();
		try {
			if (bannerView != null) {
				bannerView.loadAD();
			}
			if (bannerViewExtra != null) {
				bannerViewExtra.loadAD();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Must run before the loadAD calls in loadBannerAds, which skip any banner left null.
	 */
	private void createBannerViews() {
		bannerView = new BannerView(this, ADSize.BANNER, Constants.txAppId,
				Constants.txBannerPosId);
		// 设置为30s的刷新频率。
		bannerView.setRefresh(30);
		bannerView.setADListener(new AbstractBannerADListener() {
			@Override
			public void onNoAD(AdError error) {
				// A failed fill immediately requests another ad, so loads repeat for as long as
				// the provider returns none.
				bannerView.loadAD();
				try {
					Log.i("AD_DEMO",
							"BannerNoAD，getErrorCode="
									+ error.getErrorCode());
					Log.i("AD_DEMO",
							"BannerNoAD，getErrorMsg="
									+ error.getErrorMsg());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onADReceiv() {
				Log.i("AD_DEMO", "ONBannerReceive");
			}

			@Override
			public void onADExposure() {
			}

			@Override
			public void onADClosed() {
			}

			@Override
			public void onADClicked() {
			}

			@Override
			public void onADLeftApplication() {
			}

			@Override
			public void onADOpenOverlay() {
			}

			@Override
			public void onADCloseOverlay() {
			}
		});
		bannerContainer.addView(bannerView);
		// getConfig() is read again here; the try covers it being null or the second banner
		// failing, leaving the main banner already added above.
		try {
			if (MyApplication.getInstance().getConfig().isMoreGG()) {
				Random random = new Random();
				// nextInt(5) gives 0 to 4, so the second banner appears on about one screen in
				// five when isMoreGG is set.
				int roll = random.nextInt(5);
				L.log("随机数："+roll);
				if (roll == 2) {
					bannerViewExtra = new BannerView(this, ADSize.BANNER, Constants.txAppId,
							Constants.txBannerPosId);
					// 设置为30s的刷新频率。
					bannerViewExtra.setRefresh(30);
					bannerViewExtra.setADListener(new BannerADListener() {
						@Override
						public void onNoAD(AdError error) {
							bannerViewExtra.loadAD();
							try {
								Log.i("AD_DEMO",
										"BannerNoAD，getErrorCode="
												+ error.getErrorCode());
								Log.i("AD_DEMO",
										"BannerNoAD，getErrorMsg="
												+ error.getErrorMsg());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onADReceiv() {
							Log.i("AD_DEMO", "ONBannerReceive");
						}

						@Override
						public void onADExposure() {
						}

						@Override
						public void onADClosed() {
						}

						@Override
						public void onADClicked() {
						}

						@Override
						public void onADLeftApplication() {
						}

						@Override
						public void onADOpenOverlay() {
						}

						@Override
						public void onADCloseOverlay() {
						}
					});
					bannerContainerOne.addView(bannerViewExtra);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Sets a fresh listener on the single interstitial each time, then loads it; the ad is shown
	 * as soon as onADReceive fires.
	 */
	private void loadInterstitialAd() {
		getInterstitialAD().setADListener(new InterstitialADListener() {

			@Override
			public void onADReceive() {
				L.log("AD_DEMO", "onADReceive");
				// The field is non-null here because getInterstitialAD assigned it before loadAD
				// was called.
				interstitialAD.show();

			}

			@Override
			public void onNoAD(AdError error) {
				try {
					Log.i("AD_DEMO",
							"BannerNoAD，getErrorCode="
									+ error.getErrorCode());
					Log.i("AD_DEMO",
							"BannerNoAD，getErrorMsg="
									+ error.getErrorMsg());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onADOpened() {
			}

			@Override
			public void onADExposure() {
			}

			@Override
			public void onADClicked() {
			}

			@Override
			public void onADLeftApplication() {
			}

			@Override
			public void onADClosed() {
			}
		});
		interstitialAD.loadAD();
	}
	
	private InterstitialAD getInterstitialAD() {
		if (this.interstitialAD == null) {
			this.interstitialAD = new InterstitialAD(this,
					Constants.txAppId, Constants.txInterstitialPosId);
		}
		return this.interstitialAD;
	}
	
	void showAdViews() {
		addAdViews();
	}
	
	/**
	 * Both banners share one params object that fills the width and aligns to the parent's bottom.
	 */
	private void addAdViews() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		try {
			// A null config throws here and is caught, skipping only the first banner; adViewExtra
			// below is still created.
			if (MyApplication.getInstance().getConfig().isMoreGG()) {
				adView = new AdView(this, Constants.baiduBannerPosId);
				adView.setListener(new AdViewListener() {

					@Override
					public void onAdSwitch() {
						Log.w("", "onAdSwitch");
					}

					@Override
					public void onAdShow(JSONObject info) {
						Log.w("", "onAdShow " + info.toString());
					}

					@Override
					public void onAdReady(AdView view) {
						Log.w("", "onAdReady " + view);

					}

					@Override
					public void onAdFailed(String reason) {
						Log.w("", "onAdFailed " + reason);
					}

					@Override
					public void onAdClick(JSONObject info) {

					}

					@Override
					public void onAdClose(JSONObject info) {
						Log.w("", "onAdClose");
					}

				});
				bannerContainer.addView(adView, params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		adViewExtra = new AdView(this, Constants.baiduBannerPosId);
		// 设置监听器
		adViewExtra.setListener(new AdViewListener() {

			@Override
			public void onAdSwitch() {
				Log.w("", "onAdSwitch");
			}

			@Override
			public void onAdShow(JSONObject info) {
				Log.w("", "onAdShow " + info.toString());
			}

			@Override
			public void onAdReady(AdView view) {
				Log.w("", "onAdReady " + view);
			}

			@Override
			public void onAdFailed(String reason) {
				Log.w("", "onAdFailed " + reason);
			}

			@Override
			public void onAdClick(JSONObject info) {
			}

			@Override
			public void onAdClose(JSONObject info) {
				Log.w("", "onAdClose");
			}
		});
		bannerContainerOne.addView(adViewExtra, params);
	}
	
	private void loadInterstitialAdBaidu() {
			// Created and loaded in onCreate so onResume can find it ready; after each dismissal
			// it starts loading the next ad, which a later qualifying resume can show.
			interstitialAd = new InterstitialAd(this, Constants.BAIDU_INTERSTITIAL_ID);
			interstitialAd.setListener(new InterstitialAdListener() {

				@Override
				public void onAdClick(InterstitialAd ad) {
					Log.i("InterstitialAd", "onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i("InterstitialAd", "onAdDismissed");
					interstitialAd.loadAd();
				}

				@Override
				public void onAdFailed(String reason) {
					Log.i("InterstitialAd", "onAdFailed");
				}

				@Override
				public void onAdPresent() {
					Log.i("InterstitialAd", "onAdPresent");
				}

				@Override
				public void onAdReady() {
					Log.i("InterstitialAd", "onAdReady");
				}
			});
			interstitialAd.loadAd();
		
	}
	
	
	
}
