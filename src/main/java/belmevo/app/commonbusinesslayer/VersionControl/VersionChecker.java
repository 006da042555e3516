/*
 * Tracks whether the installed app must update, can update, needs no update or is unknown, by
 * comparing its version code with the minimum and newest codes cached in preferences. Construction
 * first computes a state from the cache, so getVersionState has an answer before any reply
 * arrives, and then starts a GET whose JSON reply overwrites the cache and recomputes the state.
 * The field versionRequest marks a request in flight and is shared by checkVersion and both reply
 * handlers. Registered Runnables run after each finished request, success or error; an error
 * leaves the cache and the state unchanged.
 */
package belmevo.app.commonbusinesslayer.VersionControl;

import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashSet;
import java.util.Set;

import belmevo.app.fundamental.NetworkCommunication.GsonRequest;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.environment.AppEnvironment;

/**
 * 进行获取版本信息(最低版本,最新版本)相关的工作
 * 对外提供 checkVersion,用于执行检查版本的操作
 */
public class VersionChecker {
    protected final static String logTag = VersionChecker.class.getName();
    private final NetworkManager requestManager;
    /**
     * 版本信息的缓存
     */
    private VersionPreferences versionPreferences;
    /**
     * api接口返回的json:{"MIN_VERSION":xxx,"NEW_VERSION":xxx}
     */
    private GsonRequest<VersionInfo> versionRequest;
    /**
     * Only updateVersionState writes this, from the constructor and from the success handler.
     */
    private VersionControlConstant.VersionState versionState = VersionControlConstant.VersionState.UNKNOWN;
    /**
     * A HashSet, so adding the same Runnable twice keeps one copy and the run order is
     * unspecified.
     */
    private Set<Runnable> listeners = new HashSet<Runnable>();

    public VersionChecker(NetworkManager requestManager, SharedPreferences preferences) {
        this.requestManager = requestManager;
        this.versionPreferences = new VersionPreferences(preferences);
        // On a first run nothing is cached and both values read as -1, so the state starts as
        // UNKNOWN.
        updateVersionState();
        checkVersion();
        Logger2.debug(logTag, "当前版本状态 :" + versionState);
    }

    /**
     * 根据缓存信息,更新版本状态.
     */
    private void updateVersionState() {
        // Branches are tried in order: current 5 with min 6 gives MUST_UPDATE whatever the newest
        // is; current 7, min 6, new 8 gives CAN_UPDATE; current 8 with new 8 gives NO_UPDATE; new
        // -1 gives UNKNOWN unless min already forced MUST_UPDATE.
        int currentVersionCode = AppEnvironment.getVersionCode();
        int newVersion = versionPreferences.getNewVersion();
        int minVersion = versionPreferences.getMinVersion();
        //首先判断当前版本,如果当前版本非法直接进入未知状态
        if (currentVersionCode == -1) {
            versionState = VersionControlConstant.VersionState.UNKNOWN;
        }
        //最低版本合法并且当前版本低于最低版本,进入必须更新状态
        else if ((minVersion != -1 && currentVersionCode < minVersion)) {
            versionState = VersionControlConstant.VersionState.MUST_UPDATE;
        }
        //如果新版本合法,进一步判断是否是可以更新
        else if (newVersion != -1) {
            if (currentVersionCode < newVersion) {
                versionState = VersionControlConstant.VersionState.CAN_UPDATE;
            } else {
                versionState = VersionControlConstant.VersionState.NO_UPDATE;
            }
        }
        //如果新版本不合法,进入未知状态
        else {
            versionState = VersionControlConstant.VersionState.UNKNOWN;
        }
    }

    /***
     * 检查是否有版本更新，并通过{@link #addListener(Runnable)} 通知调用者
     */
    public boolean checkVersion() {
        // Returns true only when a new request was queued; false means one is already in flight,
        // and its listeners will still fire.
        boolean success;
        //如果版本检查请求正在执行,直接返回false
        if (isRequesting()) {
            success = false;
            Logger2.debug(logTag, "版本检查请求正在执行");
        } else {
            versionRequest = new GsonRequest<VersionInfo>(Request.Method.GET, new String(VersionControlConstant.VERSION_CHECK_URL)
                    , VersionInfo.class
                    , null
                    , new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Cleared before notifying so that a listener calling checkVersion can start a
                    // retry.
                    versionRequest = null;
                    Logger2.debug(logTag, "版本检查请求错误");
                    notifyListeners();
                }
            }, new Response.Listener<VersionInfo>() {
                @Override
                public void onResponse(VersionInfo versionInfo) {

                    versionRequest = null;
                    int minVersion = versionInfo.getMinVersion();
                    int newVersion = versionInfo.getNewVersion();
                    //保存到缓存

                    versionPreferences.setMinVersion(minVersion);
                    // Both values are saved before the state is recomputed because
                    // updateVersionState reads them back from preferences, not from versionInfo.
                    versionPreferences.setNewVersion(newVersion);
                    //更新状态
                    updateVersionState();
                    Logger2.debug(logTag, "版本检查请求成功"
                            + " 更新版本状态 :%s" + " 当前版本:%d 最低版本:%d 最新版本:%d "
                            , versionState, AppEnvironment.getVersionCode(), minVersion, newVersion);
                    //通知监听者
                    notifyListeners();
                }
            });
            // versionRequest is already assigned here, so isRequesting reports true as soon as
            // this returns.
            requestManager.addRequest(versionRequest);
            Logger2.debug(logTag, "启动版本状态请求");
            success=true;
        }
        return success;
    }

    /***
     * 添加监听器,在检查版本完成之后调用
     */
    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    /***
     * 通知所有的监听器
     */
    private void notifyListeners() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    /***
     * 通过判断缓存返回当前版本信息
     */
    public VersionControlConstant.VersionState getVersionState() {
        return versionState;
    }

    private boolean isRequesting() {
        // A request canceled elsewhere counts as finished even though the field is still set, so a
        // new check may start.
        return versionRequest != null && !versionRequest.isCanceled();
        // 添加请求的时候就绑定引用,在响应(成功或失败)的时候"置空"
    }
}
