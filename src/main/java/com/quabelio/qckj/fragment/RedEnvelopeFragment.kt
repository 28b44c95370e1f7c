/*
 * Shows a self-scrolling feed of red-envelope cards, fetched from a server with two values taken
 * from the fragment's argument string. requestResult posts the fetched list to dataResults. Its
 * observer fills the first cards and starts a main-thread Handler loop: addRedData appends one
 * card every refresh milliseconds and refetches once the shared list runs dry. onResume, onPause,
 * onHiddenChanged and EventBus RedEnvelopeLoop events stop and restart that loop. Other EventBus
 * messages carry withdrawal requests out and coin balances in.
 */
package com.quabelio.qckj.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.common.ext.click
import com.common.ext.tryCatch
import com.common.utils.CoroutineScopeUtil
import com.common.utils.ImageLoaderUtil
import com.common.utils.LogUtil
import com.common.utils.UnPeekLiveData
import com.quabelio.qckj.R
import com.quabelio.qckj.adapter.RedEnvelopeEntity
import com.common.utils.HttpUtil
import com.quabelio.qckj.api.ServiceRepository
import com.quabelio.qckj.bean.GoBagWithdrawalMoney
import com.quabelio.qckj.bean.GoWithdrawMoney
import com.quabelio.qckj.bean.LoginSuccessBean
import com.quabelio.qckj.bean.RedEnvelopeBean
import com.quabelio.qckj.bean.RedEnvelopeLoop
import com.quabelio.qckj.bean.WXRewardAdShow
import com.quabelio.qckj.databinding.FragmentRedEnvelopeNewBinding
import com.quabelio.qckj.pop.RedEnvelopeDialog
import com.quabelio.qckj.utils.AppUtil
import com.quabelio.qckj.utils.SharedPreferencesUtil
import com.quabelio.qckj.widget.RedEnvelopeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RedEnvelopeFragment : Fragment() {

    companion object {
        /**
         * The string is later split on commas and must have exactly two parts, for example "a,b",
         * where "a" is sent as app-id and "b" as company-code.
         */
        fun newInstance(json: String): RedEnvelopeFragment {
            val args = Bundle()
            args.putString("JSON", json)
            val fragment = RedEnvelopeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Cards waiting to be shown; items are consumed from the front by the observer and by
     * addRedData.
     */
    private val list by lazy { mutableListOf<RedEnvelopeBean>() }
    private val dataResults by lazy { UnPeekLiveData<List<RedEnvelopeBean>>() }
    private val mHandler = Handler(Looper.getMainLooper())
    
    // 刷新间隔3秒
    val refresh = 3000L
    var mBinding: FragmentRedEnvelopeNewBinding? = null
    
    // 标记是否是第一次显示
    var isFirst = true
    
    // 标记Fragment是否隐藏
    var isHide = false

    private fun getRedEnvelopeView(redEnvelopeEntity: RedEnvelopeEntity): RedEnvelopeView {
        val redView = RedEnvelopeView(requireContext())
        // Copies the four fields into a new bean, so the clicked flag set below marks this card's
        // copy and not the entry that was passed in.
        val bean = RedEnvelopeBean(
            redEnvelopeEntity.bean.type,
            redEnvelopeEntity.bean.avatar,
            redEnvelopeEntity.bean.nickname,
            redEnvelopeEntity.bean.msg
        )
        val model = RedEnvelopeEntity(bean)
        redView.setData(model)
        redView.clickCallback = {
            val dialog = RedEnvelopeDialog.create(context)
            dialog.setOnClickCallback {
                EventBus.getDefault().post(
                    WXRewardAdShow(
                        redEnvelopeEntity.bean.avatar,
                        redEnvelopeEntity.bean.nickname
                    )
                )
                dialog.dismiss()
                model.bean.isClicked = true
                // The card may already have been dropped by the ten-view cap in addRedData, so it
                // is rebound only while still attached.
                if (redView.parent != null) {
                    redView.setData(model)
                }
            }
            dialog.setData(redEnvelopeEntity.bean.avatar, redEnvelopeEntity.bean.nickname)
        }
        return redView
    }

    // 停止滚动
    private fun pauseScroll() {
        // Clears every pending runnable on this handler, both queued scrolls and the next
        // addRedData. Each restart calls this first so that two add loops never run at once.
        mHandler.removeCallbacksAndMessages(null)
    }

    // 请求数据
    private fun requestResult() {
        val json = arguments?.getString("JSON")
        val params = json?.split(",")
        LogUtil.e("红包群参数 is null $json")
        
        // 如果参数无效，直接返回
        if (params == null || params.isEmpty() || params.size != 2) {
            LogUtil.e("红包群参数 is null $json")
            return
        }
        
        CoroutineScopeUtil.launch {
            val maps = mutableMapOf<String, String>().apply {
                put("company-code", params[1])
                put("app-id", params[0])
                put("game-type", "null")
            }
            
            val result = ServiceRepository.goRedPack(
                "https://api.example/api/redpack",
                maps
            )
            LogUtil.e("红包群结果>>${result}")
            // postValue lets the list be delivered to the main-thread observer from whatever
            // thread the coroutine runs on.
            dataResults.postValue(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.e("onCreateView>>")
        mBinding = FragmentRedEnvelopeNewBinding.inflate(inflater, container, false)
        // Paired with unregister in onDestroyView, so events are only received while the view
        // exists.
        EventBus.getDefault().register(this)
        return mBinding?.root
    }
    
    var marquee: TextView? = null
    var messageBox: LinearLayout? = null
    var messageClose: ImageView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.e("onViewCreated>>")
        mBinding?.tvName?.text = context?.let { AppUtil.getUserNumber(it) }


         // Withdrawal clicks are only posted as events; the handling happens in whatever
         // subscribes to them.
         mBinding?.ivGoldNumCash?.click {
               EventBus.getDefault().post(GoWithdrawMoney())
          }
        mBinding?.ivGoldNum2?.let { ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_fix, it) }


          mBinding?.ivFudaiCash?.click {
              EventBus.getDefault().post(GoBagWithdrawalMoney())
         }

        marquee = view.findViewById(R.id.marquee)
        messageBox = view.findViewById(R.id.message_box)
        messageClose = view.findViewById(R.id.message_close)
        // Hides the message box and stores "false" under "showmessageprop".
        messageClose?.setOnClickListener {
            messageBox?.visibility = View.GONE;
                SharedPreferencesUtil.getInstance().save("showmessageprop", "false"); // 更改值
            }
        
        // 设置新手引导页面点击事件
        setupGuidePageClicks()
        
        // 获取红包列表
        requestResult()
        // 监听数据结果并处理
        dataResults.observe(viewLifecycleOwner) { 
            tryCatch {
                list.clear()
                list.addAll(it)
                
                // 初始只显示前4个
                val showSize = if (list.size > 4) 4 else list.size
                // Cards are seeded only into an empty container. For example, with 7 results, 4
                // cards are created and 3 items remain for addRedData. A later refetch while cards
                // are shown keeps all items in the list instead.
                if (mBinding!!.llContent.childCount == 0) {
                    for (i in 0 until showSize) {
                        val view = getRedEnvelopeView(RedEnvelopeEntity(list.removeAt(0)))
                        mBinding!!.llContent.addView(view)
                    }
                }
                
                if (showSize > 4) {
                    list.removeAt(0)
                    list.removeAt(1)
                    list.removeAt(2)
                    list.removeAt(3)
                }
                
                // 开始滚动
                pauseScroll()
                // The first appended card arrives one refresh interval after the data lands.
                mHandler.postDelayed({ addRedData() }, refresh)
            } 
        }
    }
    
    // 设置新手引导页面点击事件
    private fun setupGuidePageClicks() {
     // 第一个引导项点击事件
        mBinding?.guideIv1?.setOnClickListener {
            mBinding?.guideCl1?.setVisibility(View.GONE)
            mBinding?.guideCl2?.setVisibility(View.VISIBLE)
        }
        
        // 第二个引导项点击事件
        mBinding?.guideIv2?.setOnClickListener {
            mBinding?.guideCl2?.setVisibility(View.GONE)
            mBinding?.guideCl3?.setVisibility(View.VISIBLE)
        }
        
        // 第三个引导项点击事件
        mBinding?.guideCl3?.setOnClickListener {
            // Reads the stored userId, defaulting to 0, and sends it to the guide endpoint before
            // hiding the last step.
            var user_id = SharedPreferencesUtil.getInstance().getInt("userId",0)
            toIsGuide(user_id.toString())
            mBinding?.guideCl3?.setVisibility(View.GONE)
        }
    }
   
    private fun toIsGuide(user_id : String){
        val maps = HashMap<String, String>().apply {
            put("user_id", user_id)

        }
        try {
            HttpUtil.getInstance(context).doGetParameter("https://guide.example/api/video/isGuide", maps, object :
                HttpUtil.OkHttpCallBackListener {
                override fun success(data: String) { 
                    Log.e("toIsGuide","success = "+data);
                    val jsonObject = com.alibaba.fastjson.JSON.parseObject(data);
                    val id = jsonObject.getInteger("code");
                } 
                override fun failure(e: Exception) { 
                    Log.e("toIsGuide","error");
                }
            })
        } catch (exception: Exception) {

        }

    }
   

    
    // 添加一个新的红包并滚动
    private fun addRedData() {
        // When the list runs dry it refetches and returns without scheduling. The observer
        // restarts the loop once the new data arrives.
        if (list.isEmpty()) {
            requestResult()
            return
        }
        
        val view = list.removeAt(0)
        mBinding!!.llContent.addView(getRedEnvelopeView(RedEnvelopeEntity(view)))
        
        // 限制视图数量
        if (mBinding!!.llContent.childCount > 10) {
            mBinding!!.llContent.removeViewAt(0)
        }
        
        mBinding!!.llContent.requestLayout()
        
        // 滚动动画
        mHandler.postDelayed({ 
            // Scrolls by a distance large enough to reach the bottom. The 50 ms delay gives the
            // requested layout time to include the new card.
            mBinding!!.scrollView.smoothScrollBy(0, 10000)
        }, 50)
        
        // 循环添加
        mHandler.postDelayed({ addRedData() }, refresh)
    }
    
    override fun onResume() {
        super.onResume()
        LogUtil.d("onResume>>>>>>")
        
        // 首次启动不执行
        if (isFirst) {
            isFirst = false
            return
        }
        
        // 如果Fragment隐藏，不执行
        if (isHide) {
            return
        }
        
        pauseScroll()
        mHandler.postDelayed({ addRedData() }, refresh)
    }

    override fun onPause() {
        super.onPause()
        LogUtil.d("onPause>>>>>>")
        
        // 如果Fragment隐藏，不执行
        if (isHide) {
            return
        }
        
        pauseScroll()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.d("onHiddenChanged>>>>>>$hidden")
        isHide = hidden
        pauseScroll()
        
        // 如果重新显示，重新开始滚动
        if (!hidden) {
            LogUtil.d("Fragment变为可见，重新请求数据")
            // Showing again refetches and schedules the loop. The observer then clears and
            // reposts, which keeps it to a single loop.
            requestResult()
            mHandler.postDelayed({ addRedData() }, refresh)
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRedEnvelopeLoop(it: RedEnvelopeLoop) {
        tryCatch {
            // A false flag stops the feed. A true flag restarts it only while the fragment is
            // visible.
            if (!it.isLoop) {
                pauseScroll()
            } else if (!isHide) {
                pauseScroll()
                mHandler.postDelayed({ addRedData() }, refresh)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(it: LoginSuccessBean){
        tryCatch {
            val coins = it.coins
            val bag_coins = it.bag_coins
            LogUtil.e("updateUserInfo red new>>${coins} ${bag_coins}")
            // Shows both balances carried by the login event in the two coin labels.
            mBinding?.tvGoldNum?.text = "${it.coins}"
            mBinding?.tvFudaiJinbi?.text = "${it.bag_coins}"

        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The loop is stopped first, since onPause skips that while the fragment is hidden.
        pauseScroll()
        // The queued add and scroll runnables dereference mBinding with !!, so none may stay
        // queued once it is cleared.
        mBinding = null
        EventBus.getDefault().unregister(this)
    }
}
