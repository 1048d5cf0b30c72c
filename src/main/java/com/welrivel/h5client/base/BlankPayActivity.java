/*
 * Shows a native payment screen with the amount and two buttons, and uses a GameWebView not placed
 * in the layout to hand payment to the WeChat or Alipay app. Each button starts a WebView load and
 * a reflective order query. shouldOverrideUrlLoading then routes every navigation: it opens wxUrl
 * for the placeholder page, launches Alipay scheme URLs, and passes other pages to Alipay's H5
 * interceptor or reloads them with a Referer header. Most outcomes finish the activity, and
 * onDestroy resets the static result fields and releases the WebView.
 */
package com.welrivel.h5client.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalvotor.commonsdk.util.Logger;
import cn.dalvotor.commonsdk.util.log.FLogger;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.welrivel.h5client.R;
import com.welrivel.h5client.base.ui.GameWebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 *支付打开页面
 */
public class BlankPayActivity extends Activity {

	/**
	 * Payment URLs come from the intent's "wx_url" and "zfb_url" extras in onCreate.
	 */
	String wxUrl;
	String zfbUrl;
	private GameWebView webview;
	private String TAG="dalvotor_common";
	private Activity that;
	private Dialog dialog;

	private String amount;
	/**
	 * Static, so the last Alipay result code and URL are shared by all instances until onDestroy
	 * or the closing URL check clears them.
	 */
	static String  result_code="";
	static String result_url="";
	private Boolean isLanscape=false;
	private LinearLayout rootLayout;
	ImageView button_close;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getActionBar()!=null) {
			getActionBar().hide();
		}
		that=this;
		isLanscape=getIntent().getBooleanExtra("Lanscape",false);
		amount=getIntent().getStringExtra("amount");
		wxUrl =getIntent().getStringExtra("wx_url");
		zfbUrl =getIntent().getStringExtra("zfb_url");
		setContentView(R.layout.dalvotor_pay_native);
		webview=new GameWebView(that);


		LinearLayout weixin=findViewById(R.id.wx) ;
		LinearLayout zfb=findViewById(R.id.zfb) ;
		ImageView back=findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				that.finish();
			}
		});
		TextView tvAmount=findViewById(R.id.amount);
		tvAmount.setText("￥"+amount);


		weixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.d("qxyx","微信支付链接："+ wxUrl);
				// 加载占位地址，由 shouldOverrideUrlLoading 拦截后调起微信
				 webview.loadUrl("http://www.baidu.com");
				// The order query runs as soon as the load starts, not after payment completes.
				queryOrderCharge(that);
			}
		});
		zfb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webview.loadUrl(zfbUrl);
				queryOrderCharge(that);
			}
		});

		// Headers used when a non-Alipay page is reloaded; the same Referer is put again later,
		// and the map keeps one entry.
		wxExtraHeaders.put("Referer","http://pay.example");
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
				super.onPageStarted(webView, url, bitmap);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}


			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, String url) {
				Logger.d("gowansdk web 准备加载:"+url);
				String formatForWx="weixin://wap/pay?";
				// Any URL containing "baidu" is taken as the placeholder load from the WeChat
				// button, so that page is never shown and wxUrl is opened through ACTION_VIEW
				// instead.
				if(url.contains("baidu")){
				try{
					Logger.d(TAG,"准备调起微信..");
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(wxUrl));
					that.startActivity(intent);
					that.finish();
				}catch (Exception e){
					// Both branches finish the activity, so a missing WeChat app or any other
					// failure closes the screen.
					if (e.getMessage().contains("No Activity found")){
						that.finish();
					}else{
						that.finish();
						Logger.d(TAG,e.toString());
					}


				}

					return true;
				}
				// Alipay scheme URLs go straight to an external activity, and the activity
				// finishes whether the launch succeeds or fails.
				if (parseScheme(url)) {
					Logger.d(TAG, "准备调起支付宝..");
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
						that.startActivity(intent);
						that.finish();
					} catch (Exception e) {
						if(e.getMessage().contains("No Activity found")){
							that.finish();
							return true;
						}

						Logger.d(TAG, e.toString());
						that.finish();
						return true;
					}
				} else {
					// payInterceptorWithUrl returns true when the Alipay SDK takes over the URL.
					// Its callback then finishes the activity on result code 6001, 4000 or 9000,
					// or when the return URL contains "wap_return".
					boolean intercepted = new PayTask(that).payInterceptorWithUrl(url, true, new H5PayCallback() {
						@Override
						public void onPayResult(final H5PayResultModel result) {
							final String returnUrl = result.getReturnUrl();
							Logger.d("getReturnUrl:"+returnUrl+" resultCode:"+result.getResultCode());
							result_code=result.getResultCode();
							if(result.getResultCode().equals("6001")){
								that.finish();
							}
							if(result.getResultCode().equals("4000")){
								that.finish();
							}
							if(result.getResultCode().equals("9000")){
								that.finish();
							}
							if(returnUrl.contains("wap_return")){
								that.finish();
							}
						}
					});

					// Pages the SDK does not handle are loaded again by hand with the Referer
					// header, because returning true below stops the WebView from loading them
					// itself.
					if(intercepted==false){
						wxExtraHeaders.put("Referer","http://pay.example");
							view.loadUrl(url,wxExtraHeaders);
					}



				}


				// Either fixed address ends the flow: the static result fields are cleared and the
				// activity finishes.
				if(url.equals("http://pay-alt.example/%E8%8B%B1%E9%9B%84%E8%AE%AD%E7%BB%83%E5%B8%88")||url.contains("http://pay.example/%E8%8B%B1%E9%9B%84%E8%AE%AD%E7%BB%83%E5%B8%88")){

					result_code="";
					result_url="";
					that.finish();
				}


				// Every URL is consumed, including after an Alipay launch that has already
				// finished the activity.
				return true;
			}
		});

		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

				Logger.d("setWebChromeClient");

				return super.onJsAlert(view, url, message, result);
			}
		});
		WebSettings webSettings = webview.getSettings();//获取WebView的设置对象

		webSettings.setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
		webSettings.setAllowFileAccess(true);//设置可以访问文件
		webSettings.setBuiltInZoomControls(true);//支持缩放
		webSettings.setSupportZoom(true);//设置此属性，可任意比例缩放
		webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
		webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
		webSettings.setAllowFileAccess(true);//设置可以访问文件

			DalvotorJS jsHandler =new DalvotorJS(that);

		// Exposes DalvotorJS to page scripts under the name "dalvotorWapPay".
		webview.addJavascriptInterface(jsHandler, "dalvotorWapPay");
		wxExtraHeaders.put("Referer","http://pay.example");

	}

	/**
	 * Looks up a static queryOrder(Context) method by class name and calls it with a null
	 * receiver; any failure, such as the class not being present, is printed and ignored.
	 */
	private void queryOrderCharge(Context mContext){
		try{
			Class clazz=Class.forName("cn.dalvotor.commonsdk.module.advert.AdvertOrderApi");
			Method m =clazz.getDeclaredMethod("queryOrder",Context.class);
			m.invoke(null,mContext);
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Initialized with the instance before onCreate runs, so the put calls in onCreate find it
	 * ready.
	 */
	Map<String,String> wxExtraHeaders=new HashMap<>();


	@Override
	public void onDestroy() {
		super.onDestroy();
		result_url="";
		result_code="";
		if (dialog != null) {
			dialog.cancel();
		}
		if (webview != null) {
			webview.removeAllViews();
			try{
				webview.destroy();
			}catch(Throwable unused){

			}
			webview=null;
		}


	}

	/**
	 * 判断是否为支付宝支付协议,若是返回true
	 */
	public boolean parseScheme(String url) {
		boolean result = false;
		if (url.startsWith("alipays:") || url.startsWith("alipay")) {
			result = true;
		}else if(Build.VERSION.SDK_INT>Build.VERSION_CODES.M&&url.contains("platformapi")&&url.contains("startapp")){
			result=true;
		}
		return result;
	}

	private void startAlipayActivity(String url) {
		Intent intent;
		try {
			// Adds the browsable category and clears any explicit component, so only activities
			// that accept browsable intents can be resolved.
			intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setComponent(null);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int getPixelsFromDp(int dp) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Integer math truncates; for example 10 dp at densityDpi 480 gives 10*480/160 = 30
		// pixels.
		return (dp * displayMetrics.densityDpi) / DisplayMetrics.DENSITY_DEFAULT;
	}

	public class DalvotorJS {

		private Activity mContext;

		public DalvotorJS(Activity mContext){
			this.mContext=mContext;
		}

		@JavascriptInterface
		public void nativeMethod(String code, final String data) {
			// Only code "1" does anything, and then it only logs the data.
			if ("1".equals(code)) {
				Logger.d("nativeMethodData: " + data);
			}
		}

		@JavascriptInterface
		public int hasAliPaySdk(){
			FLogger.d("hasAliPaySdk");
			// Always reports 1, whatever is installed.
			return 1;
		}

		@JavascriptInterface
		public void getSDKOrderInfo(String phoneData) {
			try{
				Class clazz=Class.forName("cn.dalvotor.commonsdk.module.advert.AdvertOrderApi");
				Method m =clazz.getDeclaredMethod("queryOrder",Context.class);
				m.invoke(null,mContext);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}
