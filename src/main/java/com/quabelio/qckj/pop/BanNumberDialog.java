/*
 * Dialog showing the saved user's nickname and id, with an invite button and a close icon revealed
 * after a delay. create builds and shows it in one call. initView binds the views and initDatas
 * fills the label and sets the click handlers, so initDatas depends on initView having run first.
 * Tapping invite closes the dialog and reports type 1 through onClickCallback.
 */
package com.quabelio.qckj.pop;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabelio.qckj.R;
import com.quabelio.qckj.utils.SharedPreferencesUtil;

public class BanNumberDialog extends BaseDialog{
    private Context mContext;
    private TextView banUserName;//用户名
    private ImageView banInviteFriendIv;//直接邀请按钮
    private ImageView btnCancel;//右上角一会再说

    /**
     * 显示弹窗
     * @param context 上下文
     * @return  实例
     */
    public static BanNumberDialog create(Context context){
        BanNumberDialog dialog = new BanNumberDialog(context);
        dialog.show();//展示弹窗
        return dialog;
    }

    public BanNumberDialog(Context context){
        super(context);
        this.mContext = context;
    }

    /**
     * 绑定控件
     * */
    @Override
    protected void initView() {
        super.initView();
        banUserName = (TextView) findViewById(R.id.ban_user_name);
        banInviteFriendIv = (ImageView) findViewById(R.id.ban_invite_friend_iv);
        btnCancel = (ImageView) findViewById(R.id.btnCancel);

        //延时3s 使关闭图标显示
        new Handler().postDelayed(
                () -> btnCancel.setVisibility(View.VISIBLE),
        3000);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Missing values fall back to an empty nickname and id 0, giving "用户:  | 用户ID:  D0".
        String nickname = SharedPreferencesUtil.getInstance().getString("nickname", "");
        int userId = SharedPreferencesUtil.getInstance().getInt("userId", 0);
        banUserName.setText("用户:  " + nickname + "| 用户ID:  D"+ userId);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        banInviteFriendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, a tap does nothing and the dialog stays open; otherwise it
                // is dismissed before the callback runs.
                if(onClickCallback != null){
                    dismiss();
                    onClickCallback.onClickType(1);
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_ban_number;
    }
}
