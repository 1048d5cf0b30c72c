package cn.dalvotor.commonsdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalvotor.commonsdk.util.log.FLogger;
import cn.dalvotor.commonsdk.util.thread.pool.NetWorkThreadManager;

import com.evvanor.game.sdk.util.MemoryCache;

import java.io.InputStream;
import java.net.URL;

/**
 * 图片公告: the title with a close word above the picture. The picture is loaded off the main
 * thread and kept in MemoryCache; tapping it opens url.
 */
public class NoticeAdDialog {

    /**
     * urlType does not change how the url opens. A picture that cannot be loaded leaves the
     * dialog without one; it can still be closed.
     */
    public static Dialog newNoticeAdDialog(final Activity activity, final String image, final String url, String title, String urlType) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        LinearLayout top = new LinearLayout(activity);
        TextView tvTitle = new TextView(activity);
        tvTitle.setText(title);
        tvTitle.setTextSize(16);
        top.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView tvClose = new TextView(activity);
        tvClose.setText("关闭");
        tvClose.setTextSize(16);
        tvClose.setGravity(Gravity.RIGHT);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        top.addView(tvClose);
        layout.addView(top);

        final ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(0, padding, 0, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        FLogger.Ex("dalvotor_common", e);
                    }
                }
            }
        });
        layout.addView(imageView);

        final MemoryCache cache = MemoryCache.getInstance(activity);
        Bitmap cached = cache.getBitmapFromCache(image);
        if (cached != null) {
            imageView.setImageBitmap(cached);
        } else {
            NetWorkThreadManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream in = new URL(image).openStream();
                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        cache.addBitmaoToCache(image, bitmap);
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    } catch (Exception e) {
                        FLogger.e("dalvotor_common", "公告图片加载失败 " + image);
                        FLogger.Ex("dalvotor_common", e);
                    }
                }
            });
        }

        dialog.setContentView(layout);
        return dialog;
    }
}
