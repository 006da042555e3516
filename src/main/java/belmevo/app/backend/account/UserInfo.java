package belmevo.app.backend.account;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import belmevo.app.fundamental.analytics.Logger2;

/**
 * Gson maps the server's JSON keys onto these fields. The same names are used when the user is
 * cached through toJson, so renaming a SerializedName stops earlier cached users from reading
 * back.
 */
public class UserInfo {

    public static final String TAG = UserInfo.class.getName();

    @SerializedName("FUserRole")
    private int role;

    @SerializedName("FNickname")
    private String nickname;

    @SerializedName("FEmail")
    private String email;

    @SerializedName("FLanguage")
    private String language;

    @SerializedName("FCountry")
    private int country;

    @SerializedName("gid")
    private String gid;

    public int getRole() {
        return role;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public String getGid() {
        return gid;
    }

    /**
     * Returns "" only when Gson fails with IncompatibleClassChangeError; other exceptions
     * propagate. An empty cached string is skipped by UserInfoStore.load().
     */
    public String toJson() {
        String res = "";
        try {
            Gson gson = new Gson();
            res = gson.toJson(this, getClass());
        } catch (IncompatibleClassChangeError e) {
            Logger2.error(TAG, "请求模型格式转换失败 %s", e);
        }
        return res;
    }
}
