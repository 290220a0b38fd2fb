/*
 * Lets the user pick a points package and pay for it with Alipay or WeChat. initParams sets up the
 * grid, wires the clicks and asks the view model for the goods list. The answers come back through
 * setView: type 1001 refills the shared allDataList, checks the first package and then requests
 * the notes text, which arrives as type 1003. Item clicks move the single checked flag and show
 * only the payment methods that package allows, which updates isAliPay through setPayType. The pay
 * button sends the checked package and isAliPay to the view model, and event flags 333 and 444
 * report the outcome.
 */
package cn.drarivo.qianhui.ui.my.pay.score

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.api.DUrl
import cn.drarivo.qianhui.bean.PaymentInfo
import cn.drarivo.qianhui.ui.my.pay.PayViewModel
import cn.drarivo.qianhui.ui.webview.WebActivity
import cn.drarivo.qianhui.utils.Util
import com.lx.common.base.BaseComActivity
import com.lx.common.module.EventCommon
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import cn.drarivo.qianhui.databinding.ActivityPayScoreBinding

class PayScoreActivity : BaseComActivity<PayViewModel, ActivityPayScoreBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_score
    }

    /**
     * The chosen payment method, where false means WeChat. It changes only through setPayType and
     * is read by the pay button, so it stays on WeChat until a click or a loaded package changes
     * it.
     */
    private var isAliPay = false
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private val allDataList = ArrayList<PaymentInfo>()
    private lateinit var adapter: PayScoreListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        VMProviders(PayViewModel::class.java)

        initPreUI()
        setTopViewVisible(View.GONE)
        setTitleVisible(View.GONE)
        mBinding?.imageBack?.setOnClickListener {
            finish()
        }
        mBinding?.layoutAliPay?.setOnClickListener {
            setPayType(true)
        }

        mBinding?.layoutWechatPay?.setOnClickListener {
            setPayType(false)
        }

        mViewModel?.getGoodsList(false)
    }

    /**
     * Stores the choice and swaps the two check images so only one looks selected. For example,
     * setPayType(false) puts the check on WeChat and the empty box on Alipay.
     */
    fun setPayType(changeToAli: Boolean) {
        isAliPay = changeToAli
        mBinding?.imageBtnAli?.setBackgroundResource(if (changeToAli) R.mipmap.iv_register_check else R.mipmap.iv_register_no_check)
        mBinding?.imageBtnWechat?.setBackgroundResource(if (!changeToAli) R.mipmap.iv_register_check else R.mipmap.iv_register_no_check)
    }

    private fun initPreUI() {
        // Three columns; the second argument is the value of StaggeredGridLayoutManager.VERTICAL.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(3, 1)
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        mBinding?.rec?.layoutManager = staggeredGridLayoutManager
        adapter = PayScoreListAdapter(R.layout.item_activity_pay_score, allDataList)
        adapter.setOnItemClickListener { adapter, view, position ->
            if (position < allDataList.size) {
                // Clears every other flag so exactly one package stays checked.
                for(i in 0 until allDataList.size){
                    allDataList[i].isChecked = i == position
                }
                mBinding?.textPayPrice?.text =
                    "${allDataList[position].originalPrice}元/${allDataList[position].points}积分"
                // When both flags are true, both layouts show and the earlier isAliPay is kept.
                // Otherwise the one available method is forced. A package whose wx is false or
                // null lands in the Alipay branch even when ali is not true.
                if (allDataList[position].wx == true && allDataList[position].ali == true) {
                    mBinding?.layoutWechatPay?.visibility = View.VISIBLE
                    mBinding?.layoutAliPay?.visibility = View.VISIBLE
                } else if (allDataList[position].wx == true) {
                    mBinding?.layoutWechatPay?.visibility = View.VISIBLE
                    mBinding?.layoutAliPay?.visibility = View.GONE
                    setPayType(false)
                } else {
                    mBinding?.layoutWechatPay?.visibility = View.GONE
                    mBinding?.layoutAliPay?.visibility = View.VISIBLE
                    setPayType(true)
                }
                // Rebinds every row so the old selection loses its pressed background as the new
                // one gains it.
                adapter.notifyDataSetChanged()
            }

        }
        mBinding?.rec?.adapter = adapter
        mBinding?.layoutPayBtn?.setOnClickListener {
            // Stops here when the login check returns true.
            if (Util.checkLoginReturnIfNeeded()) return@setOnClickListener
            var isChecked = mBinding?.cbLoginCheck?.isChecked == true
            if (!isChecked) {
                ToastUtils.showToast(mContext, "请阅读并同意${getString(R.string.app_name)}用户协议和付费协议")
                return@setOnClickListener
            }

            // With no packages loaded, a tap retries the load instead of paying.
            if (allDataList.isEmpty()) {
                mViewModel?.getGoodsList(false)
                return@setOnClickListener
            }
            // Only the first checked package is paid for. If none is checked, nothing is
            // requested.
            allDataList.forEach {
                if (it.isChecked) {
                    if (isAliPay) {
                        mViewModel?.getALiPayInfo(it.goodsId)
                    } else {
                        mViewModel?.getWXPayInfo(it.goodsId)
                    }
                    return@setOnClickListener
                }
            }
        }
        mBinding?.tvPrivacy?.setOnClickListener {
            WebActivity.start(
                mContext,
                DUrl.APP_AGREE_MENT,
                "用户协议",
                true
            )
        }

        mBinding?.tvPayment?.setOnClickListener {
            WebActivity.start(
                mContext,
                DUrl.APP_PAY_MENT,
                "付费协议",
                true
            )
        }
    }

    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
        when (type) {
            // goods list
            1001 -> {
                try {
                    val pack = JsonUtil.fromJson(data.toString(), PaymentInfo::class.java)
                    if (pack != null) {
                        // Preselects the first package and shows its price, so paying works
                        // without a tap.
                        if (pack.size > 0) {
                            pack[0].isChecked = true
                            mBinding?.textPayPrice?.text =
                                "${pack.get(0).originalPrice}元/${pack.get(0).points}积分"
                        }
                        allDataList.clear()
                        allDataList.addAll(pack)
                        adapter.notifyDataSetChanged()

                        // Applies the same payment-method rule as an item click, using the first
                        // package.
                        if (pack.size > 0) {
                            if (pack.get(0).wx == true && pack.get(0).ali == true) {
                                mBinding?.layoutWechatPay?.visibility = View.VISIBLE
                                mBinding?.layoutAliPay?.visibility = View.VISIBLE
                            } else if (pack.get(0).wx == true) {
                                mBinding?.layoutWechatPay?.visibility = View.VISIBLE
                                mBinding?.layoutAliPay?.visibility = View.GONE
                                setPayType(false)
                            } else {
                                mBinding?.layoutWechatPay?.visibility = View.GONE
                                mBinding?.layoutAliPay?.visibility = View.VISIBLE
                                setPayType(true)
                            }
                        }
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }finally {
                    // finally runs after both success and a parse failure, so the notes are
                    // requested after every goods-list result.
                    mViewModel?.getGoodsNotes(false)
                }
            }

            // goods notes text
            1003 -> {
                try {
                    mBinding?.textToast?.text = data.toString()
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }

            else -> {
                // Any other type is shown as a toast of the data's text, and errors here are
                // ignored.
                try {
                    ToastUtils.showToast(mContext, data.toString())
                } catch (e: Exception) {
                }
            }
        }
    }

    @Subscribe
    override fun onEventMainThread(event: EventCommon) {
        when (event.flag) {
            // Success closes the screen; 444 only shows a toast and leaves the page open for
            // another try.
            333 -> {
                ToastUtils.showToast(this, "支付成功")

                finish()
            }

            444 -> {
                ToastUtils.showToast(this, "支付错误")
            }
        }
    }

    companion object {
        /**
         * Starts the screen with no extras, since it loads its own data in initParams.
         */
        fun start(context: Context) {
            val intent = Intent(context, PayScoreActivity::class.java)
            context.startActivity(intent)
        }
    }
}
