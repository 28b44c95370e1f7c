/*
 * Bottom-sheet dialog that shows categories in a four-column grid, loaded by a GET request with
 * parent_id "0". onCreateView builds the grid and starts the request, and the success callback
 * fills the grid. Tapping a category hands its cateId to the listener and closes the sheet.
 * onAttach sets that listener from the parent fragment or a logging fallback, and onDetach clears
 * it. The close button only dismisses.
 */
package com.quabelio.qckj.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.quabelio.qckj.R;
import com.quabelio.qckj.adapter.MyAdapter;
import com.common.utils.HttpUtil;
import com.quabelio.qckj.bean.VideoCateBean;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomSheetFragment extends BottomSheetDialogFragment {
    private RecyclerView recyclerView;
    private ImageView closeButton;
    private MyAdapter adapter;
    /**
     * Non-null from onAttach to onDetach because onAttach installs a logging fallback. It is null
     * after detach, which is why the click path checks it.
     */
    private OnItemClickListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        recyclerView = view.findViewById(R.id.bottom_rlv);
        closeButton = view.findViewById(R.id.close_button);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4); // 4列
        recyclerView.setLayoutManager(gridLayoutManager);

        closeButton.setOnClickListener(v -> dismiss());

        // Must run after recyclerView is looked up, because the success callback sets the adapter
        // on that field.
        fetchData();

        return view;
    }

    private void fetchData() {
        Map<String, String> params = new HashMap<>();
        params.put("parent_id", "0");
        HttpUtil.getInstance(getContext()).doGetParameter("https://api.example/api/video/videocate", params, new HttpUtil.OkHttpCallBackListener() {
            @Override
            public void success(String response) {
                Log.e("tag", "app list= " + response);
                // Only a body code of 200 fills the grid. Any other code leaves it without an
                // adapter, and nothing is logged.
                int httpCode = JSON.parseObject(response).getInteger("code");
                if (200 == httpCode) {
                    Gson gson = new Gson();
                    VideoCateBean videoCateBean = gson.fromJson(response, VideoCateBean.class);
                    List<VideoCateBean.DataDTO> data = videoCateBean.getData();
                    // Each successful response builds a fresh adapter, so the click listener below
                    // is registered on that new instance.
                    adapter = new MyAdapter(data);
                    recyclerView.setAdapter(adapter);

                    adapter.setOnItemOnclickListener(new MyAdapter.OnItemOnclickListener() {
                        @Override
                        public void setOnClickListener(String cateId) {
                            if (mListener != null) {
                                mListener.onItemClicked(cateId);
                            }
                            // The sheet closes after every tap, whether or not a listener was set.
                            dismiss();
                        }
                    });
                }
            }

            @Override
            public void failure(Exception e) {
                // Failure only logs, so the grid stays empty and there is no retry.
                Log.e("tag", "请求分类数据失败", e);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the parent fragment is checked. The host activity is never used as the listener,
        // although the log message prints the context.
        if (getParentFragment() instanceof OnItemClickListener) {
            mListener = (OnItemClickListener) getParentFragment();
        } else {
            Log.e("BottomSheetFragment", context.toString() + " must implement OnItemClickListener");
            mListener = new OnItemClickListener() {
                @Override
                public void onItemClicked(String cateId) {
                    Log.w("BottomSheetFragment", "Parent fragment does not implement OnItemClickListener");
                }
            };
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public static BottomSheetFragment newInstance() {
        return new BottomSheetFragment();
    }

    /**
     * Receives the cateId string of the tapped category.
     */
    public interface OnItemClickListener {
        void onItemClicked(String cateId);
    }
}
