/*
 * Shows a dialog that names the current user from stored preferences, with an image whose clicks
 * go to the caller. The labels and click handlers are filled in initDatas, using the views that
 * initView looks up, so initView must run first. The close button appears after three seconds and
 * dismisses the dialog itself. Clicks on the image go through onClickCallback as type 1.
 */
package com.quabelio.qckj.djx;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.utils.SPUtils;
import com.quabelio.qckj.djx.base.BaseDialog;

public class BanNumberDialog extends BaseDialog {

    private TextView banUserName;
    private ImageView banInviteFriendIv;
    private ImageView btnCancel;
    private Context mContext;

    /**
     * Builds the dialog and shows it at once, then returns it so the caller can keep a handle on
     * it.
     */
    public static BanNumberDialog create(Context context){
        BanNumberDialog banNumberDialog = new BanNumberDialog(context);
        banNumberDialog.show();
        return banNumberDialog;
    }

    @Override
    protected void initView() {
        super.initView();
        banUserName=findViewById(R.id.ban_user_name);
        banInviteFriendIv=findViewById(R.id.ban_invite_friend_iv);
        btnCancel=findViewById(R.id.btnCancel);
        // The close button keeps its layout state until this task runs on the current thread's
        // looper three seconds later.
        new Handler().postDelayed(() -> {btnCancel.setVisibility(View.VISIBLE);

        }, 3000);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // With no stored user ID the label shows 0; for example, nickname abc and ID 42 give the
        // two labels with abc and D42.
        String nickname = SPUtils.getString("nickname");
        int userId = SPUtils.getIntDefault("userId", 0);
        banUserName.setText("用户:  "+nickname+"| 用户ID:  D"+userId);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        banInviteFriendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is forwarded only when a callback is set, and the dialog stays open.
                if (onClickCallback!=null){
                    onClickCallback.onClickType(1);
                }
            }
        });
    }

    public BanNumberDialog(Context context) {
        super(context);
        mContext= context;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_ban_number;
    }
}
