/*
 * Static accessors for user data in MMKV. Account fields live in the shared prefs store, which
 * must be assigned before any method here runs. Per-user values such as the default clock, failed
 * jobs and the job counter live in stores opened by the current user id, so saveUserInfo writes
 * user_id before anything reaches them. logout clears the shared store, opens the login screen and
 * releases the clock database and job queue.
 */
package app.util;

import android.content.Intent;

import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.db.DbClockDataBase;
import com.rallarex.doublecircleclock.model.JobFailmodel;
import com.rallarex.doublecircleclock.model.UserInformationModel;
import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import jalretra.job.JobQueueManager;

public class UserPrefs {

    /**
     * Created on first use by saveJobFailData and reused afterwards.
     */
    public static Gson gson;

    public static MMKV prefs;

    public static String getDefaultClockUuid() {
        // Opened in multi-process mode here and in setDefaultClockUuid, unlike the other per-user
        // stores in this class.
        MMKV kv = MMKV.mmkvWithID(getUserId(), MMKV.MULTI_PROCESS_MODE);

        return kv == null?"": kv.getString("saveDefaultDbClockUuid","");
    }

    /**
     * Copies the login response into the shared store and marks the user as logged in with 1.
     */
    public static void saveUserInfo(UserInformationModel model) {
        prefs.encode("user_is_login", 1);
        String userId = model.getId();
        // user_id must be written before the final setDefaultClockUuid call, because that call
        // opens the store named by getUserId.
        prefs.encode("user_id", userId);
        String mobile = model.getMobile();
        prefs.encode("user_mobile", mobile);
        String headimgurl = model.getHeadimgurl();
        UserPrefs.setHeadImgUrl(headimgurl);
        String nickname = model.getNickname();
        prefs.encode("user_nickname", nickname);
        String session_id = model.getSession_id();
        prefs.encode("user_session_id", session_id);
        int user_type = model.getUser_type();
        // user_type is stored under the VIP-state key that getVipState reads.
        prefs.encode("user_is_vip_state",user_type);
        int agncy_type = model.getAgency_type();
        prefs.encode("user_agency_type",agncy_type);
        int checkGift = model.getCheck_gift();
        prefs.encode("user_checkgift", checkGift);
        //是否有待办
        int is_todo = model.getIs_todo();
        prefs.encode("user_havetodos", is_todo);
        //会员VIP到期时间
        String vip_end_date = model.getVip_end_date();
        prefs.encode("user_vip_end_date", vip_end_date);

        int has_wx = model.getHas_wx();
        prefs.encode("user_is_bindwx", has_wx);
        String share_token = model.getShare_token();
        prefs.encode("user_token_BYPTP", share_token);
        boolean pf_status = model.isPf_status();
        prefs.encode("user_savePf_status", pf_status);
        boolean mr_status = model.isMr_status();
        prefs.encode("user_ranking_status", mr_status );
        boolean pm_status = model.isPm_status();
        prefs.encode("user_isaudit_status",pm_status);

        //同步默认时钟
        setDefaultClockUuid(model.getDefault_clock());

    }
    /**
     * Returns 1 after saveUserInfo, and 0 when the flag was never set or logout cleared it.
     */
    public static int isLoggedIn() {
        return prefs.getInt("user_is_login", 0);
    }

    public static String getShareToken() {
        return prefs.getString("user_token_BYPTP", "");
    }

    public static void setPayType(int type) {
        prefs.encode("user_paytype",type);
    }

    public static int getPayType() {
        return prefs.getInt("user_paytype",0);
    }

    public static void setHeadImgUrl(String url) {
        prefs.encode("user_headimgurl", url);
    }

    public static String getHeadImgUrl() {
        return prefs.getString("user_headimgurl", "");
    }

    public static String getNickname() {
        return prefs.getString("user_nickname", "");
    }

    public static int getVipState() {
        return prefs.getInt("user_is_vip_state", 0);
    }


    public static void setDefaultClockUuid(String clockUuid) {
        MMKV.mmkvWithID(getUserId(), MMKV.MULTI_PROCESS_MODE).encode("saveDefaultDbClockUuid", clockUuid);
    }

    public static void saveJobFailData(String url, String content) {
        if (gson == null) {
            gson = new Gson();
        }
        JobFailmodel jobFailmodel = new JobFailmodel();
        jobFailmodel.setUrl(url);
        jobFailmodel.setContent(content);
        String saveJobFailData_job = MMKV.mmkvWithID(getUserId()).getString("saveJobFailData_job", "");
        // The stored value is a JSON array of JobFailmodel; when nothing decodes, a fresh list
        // starts, then the new entry is appended and the whole list written back.
        List<JobFailmodel>jobFailmodels =gson.fromJson(saveJobFailData_job,new JobFailListType().getType());
        if (jobFailmodels == null){
            jobFailmodels = new ArrayList<>();
        }
        jobFailmodels.add(jobFailmodel);
        //存入缓存
        MMKV.mmkvWithID(getUserId()).encode("saveJobFailData_job", gson.toJson(jobFailmodels));
    }

    public static void setShowH5ActivityId(String activityId) {
        MMKV.mmkvWithID(getUserId()).encode("saveisshowh5activityid", activityId);
    }

    /**
     * Every per-user store is keyed by this value, so it decides which store the other methods
     * read and write.
     */
    public static String getUserId() {
        return prefs.getString("user_id", "");

    }

    public static int nextJobNum() {
        //获取JobID
        int jobnumorder = MMKV.mmkvWithID(getUserId()).getInt("save_jobnumorder", 9999999);
        //jobID自减
        jobnumorder--;
        //存入缓存
        MMKV.mmkvWithID(getUserId()).encode("save_jobnumorder", jobnumorder);
        return jobnumorder;
    }


    public static void logout() {
        // Only the shared store is cleared; stores opened by user id keep their contents.
        prefs.clear();
        Intent intent = new Intent();

        intent.setClass(MyApplication.instance, LoginActivity.class);
        // NEW_TASK is needed because the activity starts from the application context, and
        // CLEAR_TASK removes the existing activities so the login screen is the only one left.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(intent);

        // Database and job-queue cleanup run after the login screen is requested, and each is
        // skipped when its singleton is null.
        if (DbClockDataBase.getInstance() != null) {
            DbClockDataBase.getInstance().clearClockDataBase();
        }

        JobQueueManager jobQueueManager = JobQueueManager.getInstance();
        if (jobQueueManager != null) {
            jobQueueManager.release();
        }
    }

    public static void setJPushId(String id) {
        prefs.encode("device_JPush_id", id);
    }


    /**
     * 微信登录回调 获取的 code
     */
    public static String getWxLoginCode() {
        return prefs.getString("savawx_logincode", "");
    }

    /**
     * 微信登录回调 获取的 code
     */
    public static void setWxLoginCode(String logincode) {
        prefs.encode("savawx_logincode", logincode);
    }

    /**
     * 上次拉取远程数据的时间节点
     */
    public static String getLastPullTime() {
        // Kept as a string, defaulting to "0" when this user has no stored value.
        return MMKV.mmkvWithID(getUserId()).getString("pulldata_lasttime", "0");
    }

    /**
     * 是否开启排序
     */
    public static boolean isOrderEnabled() {
        // Ordering defaults to on, and sort type below defaults to 1, when this user has no stored
        // value.
        return MMKV.mmkvWithID(getUserId()).getBoolean("isOrder", true);
    }


    public static int getSortType() {
        return MMKV.mmkvWithID(getUserId()).getInt("sortType", 1);
    }

    public static String getEventAudioVoiceName() {
        // Falls back to the voice name "xiaoyu" when none is stored for this user.
        return MMKV.mmkvWithID(getUserId()).getString("saveEventAudioVoiceName", "xiaoyu");
    }

}
