/*
 * Bottom-anchored dialog that loads video categories over HTTP and shows them in a four-column
 * grid. initView binds the views, sets the grid layout and starts the request. A response whose
 * code is 200 is mapped to VideoCateBean, and a new MyAdapter built from its data is installed.
 * Tapping an item hands its web URL to onContentClickCallback when one is set, then closes the
 * dialog. A failed request or any other code is only logged, leaving the grid without an adapter.
 */
package com.quabelio.qckj.pop;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quabelio.qckj.R;
import com.quabelio.qckj.adapter.MyAdapter;
import com.common.utils.HttpUtil;
import com.quabelio.qckj.bean.VideoCateBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class BottomListDialog extends BaseDialog {
    private Context mContext;
    private RecyclerView recyclerView;
    private ImageView closeButton;
    private MyAdapter adapter;
    public static BottomListDialog create(Context context){
        BottomListDialog dialog = new BottomListDialog(context);
        dialog.show();//展示弹窗
        return dialog;
    }

    public BottomListDialog(Context context){
        super(context);
        this.mContext = context;
    }

    /**
     * 绑定控件
     * */
    @Override
    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.bottom_rlv);
        closeButton = (ImageView) findViewById(R.id.close_button);

        // The grid has 4 columns, so 10 categories fill two full rows and half of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        closeButton.setOnClickListener(v -> dismiss());

        // Started last, so the RecyclerView is already bound and has its layout manager when the
        // callback installs the adapter.
        fetchData();
    }

    private void fetchData(){
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.getInstance(getContext())
                .doGetParameter("https://video.example/api/video/videocate", params, new HttpUtil.OkHttpCallBackListener() {
                    @Override
                    public void success(String data) {
                        Log.e("tag","app list= "+data);
                        // The body is parsed twice: fastjson reads only code, and Gson maps the
                        // full body afterwards. code must be present, because the Integer from
                        // getInteger is unboxed into an int.
                        JSONObject jsonObject = JSON.parseObject(data);
                        int code = jsonObject.getInteger("code");
                        if(200==code){
                            VideoCateBean videoCateBean = new Gson().fromJson(data, VideoCateBean.class);
                            List<VideoCateBean.DataDTO> dataDTOS = videoCateBean.getData();
                            // A new adapter is built each time a response arrives, replacing any
                            // earlier one.
                            adapter = new MyAdapter(dataDTOS);
                            recyclerView.setAdapter(adapter);

                            adapter.setOnItemOnclickListener(new MyAdapter.OnItemOnclickListener() {
                                @Override
                                public void setOnClickListener(String webUrl) {
                                    if(onContentClickCallback != null){
                                        Log.i("ccccccc", "setOnClickListener: "+webUrl);
                                        onContentClickCallback.onContentClick(webUrl);
                                    }
                                    // Runs whether or not a callback is set, so any item tap
                                    // closes the dialog.
                                    dismiss();
                                }
                            });
                        }

                    }
                    @Override
                    public void failure(Exception e) {
                        Log.e("tag","请求分类数据失败",e);
                    }
                });
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_bottom_sheet;
    }

    /**
     * Reports true so the base dialog can treat this one as anchored to the bottom.
     */
    @Override
    protected boolean isBottom() {
        return true;
    }
}
