package cn.dalvotor.commonsdk.module.demo.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.dalvotor.commonsdk.entry.CommonSdkClientConfigInfo;

import com.brilalix.dalvotor.R;

/**
 * 切换环境: shows the client's game id, channel id and environment; confirm writes the edited
 * values back into CommonSdkClientConfigInfo, which each later request reads.
 */
public class MySwitchEnvironmentDialog extends DialogFragment {
    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dalvotor_dialog_switch_environment, container, false);
        final CommonSdkClientConfigInfo configInfo = CommonSdkClientConfigInfo.getInstance(mActivity);
        final EditText etGameId = (EditText) view.findViewById(R.id.dalvotor_editview_input_gameId);
        final EditText etChannelId = (EditText) view.findViewById(R.id.dalvotor_editview_input_channelId);
        final RadioGroup rgEnvironment = (RadioGroup) view.findViewById(R.id.module_rg);
        etGameId.setText(configInfo.getGameId());
        etChannelId.setText(configInfo.getChannelId());
        rgEnvironment.check(configInfo.isTestEnvironment() ? R.id.dalvotor_rb_environment_test : R.id.dalvotor_rb_environment_official);

        view.findViewById(R.id.dalvotor_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                configInfo.setGameId(etGameId.getText().toString());
                configInfo.setChannelId(etChannelId.getText().toString());
                configInfo.setTestEnvironment(rgEnvironment.getCheckedRadioButtonId() == R.id.dalvotor_rb_environment_test);
                dismiss();
            }
        });
        view.findViewById(R.id.dalvotor_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
