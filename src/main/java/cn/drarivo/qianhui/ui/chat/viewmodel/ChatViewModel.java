/*
 * Gives the UI the chat message list and its writes by forwarding each call to a ChatRepository
 * built over the app's ChatDatabase, and adds two network calls. getChatInfo fetches the chat
 * configuration and passes the outcome to observers through postValue under FLAG_GET_INFO_SUCC or
 * FLAG_GET_INFO_FAIL. postChatReport sends a JSON report and discards the answer. Both requests
 * register their observers with mDisposables from the superclass.
 */
package cn.drarivo.qianhui.ui.chat.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import cn.drarivo.qianhui.api.DUrl;
import cn.drarivo.qianhui.ui.chat.database.ChatDatabase;
import cn.drarivo.qianhui.ui.chat.model.ChatMessage;
import cn.drarivo.qianhui.ui.chat.repository.ChatRepository;
import cn.drarivo.qianhui.ui.pic.recommend.PicRecommendationViewModel;

import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;
import com.lx.common.utils.PerferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatViewModel extends PicRecommendationViewModel {

    /**
     * Codes posted with getChatInfo's result. The success code carries the response body, and the
     * fail code carries a message string.
     */
    public static final int FLAG_GET_INFO_SUCC = 1035;
    public static final int FLAG_GET_INFO_FAIL = 1036;

    private ChatRepository repository;
    private LiveData<List<ChatMessage>> allMessages;
    /**
     * Field initializers run after super(application) returns, so mContext here holds whatever the
     * superclass constructor left in it.
     */
    PerferencesUtil perferencesUtil=PerferencesUtil.getinstance(mContext);

    public ChatViewModel(Application application) {
        super(application);
        repository = new ChatRepository(ChatDatabase.getDatabase(application));
        // Cached once, so every observer gets the same LiveData the repository created.
        allMessages = repository.getAllMessages();
    }

    public LiveData<List<ChatMessage>> getAllMessages() {
        return allMessages;
    }

    public void insert(ChatMessage chatMessage) {
        repository.insert(chatMessage);
    }

    public void deleteAll() {
        repository.deleteAllDate();
    }

    public void deleteOldMessages() {
        repository.deleteOldMessages();
    }

    public void deleteById(int id) {
        repository.deleteById(id);
    }



//   获取聊天配置
    public void getChatInfo() {
        // Left empty, so the config request sends no query parameters.
        Map<String, Object> map = new HashMap<>();
        RetrofitManager.getInstance().get(DUrl.AI_HOME_GET_CHAT_CONFIG, map,
                new BaseComObserver<String>(mDisposables, new ResultCom()) {

                    @Override
                    public void onSuccess(Object bean) {
                        // A null body is treated as a failure, so the fail code always carries
                        // text.
                        if (bean != null) {
                            postValue(FLAG_GET_INFO_SUCC, bean);
                        } else {
                            postValue(FLAG_GET_INFO_FAIL, "获取失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int code, String error) {
                        endLoading();
                        // A null or empty error falls back to a fixed message.
                        postValue(FLAG_GET_INFO_FAIL, TextUtils.isEmpty(error) ? "获取数据失败，请稍后重试" : error);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });

    }

    /**
     * 聊天数据上报
     */
    public void postChatReport(Map<String, Object> map) {
        // The map is sent as a JSON body. Both callbacks below are empty, so neither success nor
        // failure reaches observers.
        RetrofitManager.getInstance().json(DUrl.AI_HOME_GET_CHAT_REPORT, JsonUtil.toJson(map),
                new BaseComObserver<String>(mDisposables, new ResultCom()) {

                    @Override
                    public void onSuccess(Object bean) {

                    }

                    @Override
                    public void onFail(int code, String error) {

                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

}
