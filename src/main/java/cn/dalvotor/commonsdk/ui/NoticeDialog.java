package cn.dalvotor.commonsdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalvotor.commonsdk.util.log.FLogger;

/**
 * 文字公告: a title, the content and one button. It uses no main-thread helper, so a thread with
 * its own Looper may build and show it.
 */
public class NoticeDialog {

    /**
     * The content is centred when align is "center" and left-aligned otherwise. The button opens
     * url, if there is one, then runs listener, or closes the dialog when listener is null.
     * urlType does not change how the url opens.
     */
    public static Dialog newNoticeDialog(final Activity activity, final String url, String title, String content, String align,
                                         final View.OnClickListener listener, String urlType) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView tvTitle = new TextView(activity);
        tvTitle.setText(title);
        tvTitle.setTextSize(18);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.getPaint().setFakeBoldText(true);
        layout.addView(tvTitle);

        TextView tvContent = new TextView(activity);
        tvContent.setText(content);
        tvContent.setGravity("center".equals(align) ? Gravity.CENTER : Gravity.LEFT);
        // 内容过长时在框内滚动，按钮始终可见
        tvContent.setMaxLines(12);
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        tvContent.setPadding(0, padding, 0, padding);
        layout.addView(tvContent);

        Button button = new Button(activity);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        FLogger.Ex("dalvotor_common", e);
                    }
                }
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dialog.dismiss();
                }
            }
        });
        layout.addView(button);

        dialog.setContentView(layout);
        return dialog;
    }
}
