/*
 * A test screen that sends text typed by the user to the Alipay payment screen. btnDelete clears
 * the text field. btnCommit builds a Receive, assigns several literal order strings to orderInfo
 * in turn, then overwrites it with the field's text and starts AliPayActivity with that Receive.
 * It binds FeedBackViewModel but calls none of its methods, and setView adds nothing beyond the
 * base class.
 */
package cn.drarivo.qianhui.ui.my.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.databinding.ActivityTestBinding
import com.lx.common.base.BaseComActivity
import com.lx.pay.alipay.AliPayActivity
import com.lx.pay.bean.Receive

/**
 * Des: 测试页面
 */
class TestActivity : BaseComActivity<FeedBackViewModel, ActivityTestBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test
    }

    /**
     * Binds the view model, wires the buttons, shows the title bar and makes its left button
     * finish the screen.
     */
    override fun initParams() {
        VMProviders(FeedBackViewModel::class.java)
        initPreUI()
        setTitleVisible(0)
        setTitle("测试页面")
        setLeftListener { finish() }
    }

    private fun initPreUI() {
        // Clears the input so new order text can be pasted in.
        mBinding?.btnDelete?.setOnClickListener {
            mBinding?.editTextQuestion?.setText("")
        }

        mBinding?.btnCommit?.setOnClickListener {
            // Each tap builds a fresh Receive, so no order text carries over from an earlier tap.
            val receive = Receive()
            val dingyue = "alipay_sdk=OpenAPI-Generator%2F3.1.22.ALL%2Fjava&app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22out_trade_no%22%3A%2266f5ff744e384e48869589c72a00abd9%22%2C%22total_amount%22%3A%229.00%22%2C%22subject%22%3A%22%E8%AE%A2%E9%98%85%E5%91%A8%E4%BC%9A%E5%91%98%22%2C%22agreement_sign_params%22%3A%7B%22sign_notify_url%22%3A%22https%3A%2F%2Fwww.baidu.com%22%2C%22sign_scene%22%3A%22INDUSTRY%7CDIGITAL_MEDIA%22%2C%22personal_product_code%22%3A%22CYCLE_PAY_AUTH_P%22%2C%22access_params%22%3A%7B%22channel%22%3A%22ALIPAYAPP%22%7D%2C%22period_rule_params%22%3A%7B%22single_amount%22%3A%229.8%22%2C%22period%22%3A%227%22%2C%22period_type%22%3A%22DAY%22%2C%22execute_time%22%3A%222025-03-11%22%7D%2C%22product_code%22%3A%22GENERAL_WITHHOLDING%22%7D%2C%22notify_url%22%3A%22https%3A%2F%2Fwww.baidu.com%22%7D&charset=UTF-8&format=json&method=alipay.trade.app.pay&sign=XCBajnbUbznuadqFKHbFipOxOiogvdQBvxuxJ0wUMUcTmqSH5wyt9kAE0JrceoqicWj%2FfsNrJftE719tVLBlIiazisrEfDlGZzwhYrtY6ZPMvFFrcCfWkIa28FsRuWwqzsjBomBoEDiVi1hTW8GRUAZOL2nVCK9xkC0%2FiqVqBIuh%2FotSJBDw4jb1VEvjZ5PevYQ%2BdUmPUK6KWYEMA3Qpfaa8wpVr0Bm6Kt%2F4YWtDr%2F2psVjcvEZNIJhO7BHrj8fKS3ltK5ovsDBGWcw%2F37i1wnsKNnxhUwsZnGEGvXcX1OXAhZRjii9waHGe7pbfkprcvlp68TmZClV6Deax5cFqeQ%3D%3D&sign_type=RSA2&timestamp=2025-03-04+16%3A16%3A16&version=1.0"
            val P_doot1 = "out_trade_no%22%3A%22df031c985f49434bad6a6cfc900ad407%22%2C%22total_amount%22%3A%229.00%22%2C%22subject%22%3A%22%E8%AE%A2%E9%98%85%E5%91%A8%E4%BC%9A%E5%91%98%22%2C%22agreement_sign_params%22%3A%7B%22personal_product_code%22%3A%22CYCLE_PAY_AUTH_P%22%2C%22access_params%22%3A%7B%22channel%22%3A%22ALIPAYAPP%22%7D%2C%22product_code%22%3A%22GENERAL_WITHHOLDING%22%2C%22sign_scene%22%3A%22INDUSTRY%7CDIGITAL_MEDIA%22%2C%22period_rule_params%22%3A%7B%22single_amount%22%3A%229.8%22%2C%22period%22%3A%227%22%2C%22period_type%22%3A%22DAY%22%2C%22execute_time%22%3A%222025-03-11%22%7D%7D%2C%22notify_url%22%3A%22https%3A%2F%2Fwww.baidu.com%22%7D&charset=UTF-8&format=json&method=alipay.trade.app.pay&notify_url=https%3A%2F%2Fwww.baidu.com&sign=Jtgwgl7NFUosKClZUuFo50Kpx5mETxUkKdh9IDyRu88fhjgy6l3H12Cu8vX69OdaAhfdHO8CUZLKlvnN1jkzxkWotR6L2aOia9ddphLFTaIg1%2F5PXaB8uO6MN4BhLpIPDgkpSZvyniATTC8%2BBMYk8pMNtNNqkqa8KQJEazJKWC11JvEBpl2YqqF5a4HpdECDLJXsx5Yh%2Fa9cKj55JPr2eINWu857ZrxunG%2FoTp4FLsUT95qZMfvuIN55m%2FVTQcjWAI4aQBQmamQ4qeq03sxwM6bPGfFcDTg%2BzJbD4KhUyxTM0bmjOlEhprZ%2Bb9hLueOO4MxfF7N4kg1qon3v%2FGjp3A%3D%3D&sign_type=RSA2&timestamp=2025-03-04+15%3A46%3A12&version=1.0"
            val test = "out_trade_no%22%3A%221a52e3371c899000%22%2C%22total_amount%22%3A68.00%2C%22subject%22%3A%22AI%E5%8D%83%E7%BB%98%3A%E7%BB%88%E8%BA%AB%E4%BC%9A%E5%91%98%22%2C%22notify_url%22%3A%22https%3A%2F%2Fapi.example%2Fcallback%2Fali_pay%22%2C%22goods_detail%22%3A%5B%7B%22goods_name%22%3A%22AI%E5%8D%83%E7%BB%98%3A%E7%BB%88%E8%BA%AB%E4%BC%9A%E5%91%98%22%2C%22quantity%22%3A1%2C%22price%22%3A68.00%2C%22goods_id%22%3A8%7D%5D%7D&charset=UTF-8&format=json&method=alipay.trade.app.pay&notify_url=https%3A%2F%2Fapi.example%2Fcallback%2Fali_pay&sign=NTdO3%2Fq3apjZCDZng1aQ3kphVKaiagC3op5WMi8MQaBGy2MvcxcnEt0NAjlnPQ4RUhfZms2fcUqPhO6I2ZW%2BZV%2FHWkULarYVRqftW%2By6gjC91ywxG9s7e6T8pLvLDBeRpMmOZywO%2BzyHT0Nl4Lgh5YV7VUXyDo5R54KCprh59VspjeQ4cWaolpIqUTWviqRw2A2yYEuIov3wqH2QBXrgNcGGVkiBs8jdj8wwDXHANp1UhtL4l%2FvMlRQMl6DGmT%2BT1ZzY5Q%2BPFTZXTIDZGNP2wkbd1HUfXfEf3p1aQguw2SnD2eB26aL%2B7IfYX6tFDhGZXVbzBvRDzAMwQIXdp4n91g%3D%3D&sign_type=RSA2&timestamp=2025-03-04+15%3A41%3A03&version=1.0"
            // These assignments run in order and each replaces the one before, so none of the
            // literals or empty strings is still in orderInfo when start runs.
            receive.orderInfo = test
            receive.orderInfo = P_doot1
            receive.orderInfo = dingyue
            receive.orderInfo = ""
            receive.orderInfo = ""
            receive.orderInfo = ""
            // This last assignment decides what is sent: an empty field gives an empty string, and
            // a missing binding gives the string "null".
            receive.orderInfo = mBinding?.editTextQuestion?.text.toString()
            // The launching context is mContext, and the payment flow itself runs in
            // AliPayActivity.
            AliPayActivity.start(mContext,receive)
        }

    }

    /**
     * Only delegates to the base class; no result codes are handled on this screen.
     */
    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
    }

}
