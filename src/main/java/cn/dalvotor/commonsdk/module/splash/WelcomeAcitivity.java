package cn.dalvotor.commonsdk.module.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.dalvotor.commonsdk.CommonSdkImpl;
import cn.dalvotor.commonsdk.api.DALVOTORCallback;

import com.brilalix.dalvotor.BuildConfig;
import com.brilalix.dalvotor.R;
import com.evvanor.game.sdk.util.futils.ManifestUtil;

/**
 * 闪屏: shows the channel's splash picture while CommonSdkImpl fades it in, then starts the game
 * activity named by the manifest meta-data DALVOTOR_GAME_ACTIVITY and closes.
 */
public class WelcomeAcitivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        new CommonSdkImpl().initWelcomeActivity(this, new DALVOTORCallback() {
            @Override
            public void onSuccess(Object obj) {
                Intent intent = new Intent();
                intent.setClassName(WelcomeAcitivity.this, ManifestUtil.getMetaString(WelcomeAcitivity.this, "DALVOTOR_GAME_ACTIVITY"));
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Shows the picture named by BuildConfig.splashPic and runs the fade on it.
     */
    public void setView(Animation animation) {
        ImageView splashImg = (ImageView) findViewById(R.id.splash_img);
        splashImg.setImageResource(getResources().getIdentifier(BuildConfig.splashPic, "drawable", getPackageName()));
        splashImg.startAnimation(animation);
    }
}
