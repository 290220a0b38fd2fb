/*
 * Shows a paged list of point changes. ScoreViewModel.getList(index) fetches a page, and the
 * result comes back through setView with type 1051 on success or 1052 on failure. index is the
 * paging cursor: it is taken from each response's lastIndex and sent back on the next load-more.
 * allDataList is the one list shared with the adapter, so it is appended in place. Pull-to-refresh
 * resets the cursor to 0 and clears the list before fetching again.
 */
package cn.drarivo.qianhui.ui.my.score

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.UserCoreListBean
import cn.drarivo.qianhui.databinding.ActivityUserScoreBinding

import com.lx.common.base.BaseComActivity
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ScoreActivity : BaseComActivity<ScoreViewModel, ActivityUserScoreBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ScoreActivity::class.java))
        }
    }

    private lateinit var adapter: UserScoreListAdapter
    /**
     * Cursor passed to getList. 0 asks for the first page; any other value is the lastIndex of the
     * previous response.
     */
    private var index: Long = 0
    /**
     * The adapter holds this same instance, so it must be changed in place, not reassigned, for
     * the notify calls to match what is shown.
     */
    private var allDataList: ArrayList<UserCoreListBean.UserCoreBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        VMProviders(ScoreViewModel::class.java)
        initPreUI()

        setTitleVisible(View.VISIBLE)
        setTitle("积分明细")

        setLeftListener(View.OnClickListener {
            finish()
        });
    }

    /**
     * Refresh and load-more start disabled. setView turns refresh on after any response and turns
     * load-more on only when the server reports a further page.
     */
    private fun initPreUI() {
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)
        mBinding?.recRefreshLayout?.setOnRefreshListener(this)
        mBinding?.recRefreshLayout?.setOnLoadMoreListener(this)
        mBinding?.recRefreshLayout?.autoLoadMore()
        mBinding?.recCommon?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = UserScoreListAdapter(R.layout.item_fragment_user_core_list, allDataList)
        mBinding?.recCommon?.adapter = adapter

        index = 0;
        allDataList.clear()
        mViewModel?.getList(index)
    }

    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
        // 1051 carries the page as JSON text, parsed into UserCoreListBean.
        if (type == 1051) {
            try {
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
                val listBean: UserCoreListBean? =
                    JsonUtil.toBean(data.toString(), UserCoreListBean::class.java)
                index = listBean!!.lastIndex
                // Load-more stays enabled only while the response's next flag is true, so the last
                // page switches it off.
                mBinding?.recRefreshLayout?.setEnableLoadMore(listBean != null && listBean.next)
                val list = listBean?.records
                if (list != null) {
                    // new records are inserted after the existing ones
                    val positionStart = allDataList.size
                    allDataList.addAll(list)
                    // Example: with 10 rows already shown and 5 arriving, positionStart is 10, so
                    // rows 10 to 14 are inserted without rebinding the first 10.
                    adapter.notifyItemRangeInserted(positionStart, list.size)
                }
                // The empty view appears only when nothing has been loaded at all and the cursor
                // came back as 0. A later empty page keeps the existing rows visible.
                if (allDataList.isEmpty() && index == 0.toLong() && (listBean?.records == null || listBean?.records?.isEmpty() == true)) {
                    showEmpty()
                } else {
                    showContent()
                }
            } catch (exception: Exception) {
                // Parse or binding failures in the block above end here with a generic toast.
                ToastUtils.showToast(mContext, "数据错误");
            } finally {
                // Runs even after a failure, so the user can still pull to retry.
                mBinding?.recRefreshLayout?.setEnableRefresh(true)
            }
        } else if (type == 1052) {
            try {
                // 1052 carries an error message, which is toasted as it is, after the refresh
                // indicators are stopped.
                mBinding?.recRefreshLayout?.finishRefresh()
                mBinding?.recRefreshLayout?.finishLoadMore()
                mBinding?.recRefreshLayout?.setEnableRefresh(true)
                ToastUtils.showToast(mContext, "" + data);
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * Resetting index and clearing the list first means the response is appended to an empty list,
     * so paging starts over from the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = 0;
        allDataList.clear()
        adapter.notifyDataSetChanged()
        mViewModel?.getList(index)
    }

    /**
     * Continues from the cursor stored by the previous response.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel?.getList(index)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_score
    }
}
