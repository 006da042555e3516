/*
 * Loads a configuration when it is constructed. It first parses the copy named configName in the
 * app's files directory, and if that yields nothing it parses the asset of the same name. The
 * result stays fixed for the loader's lifetime and is read through getConfiguration.
 */
package belmevo.app.fundamental.configuration;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import belmevo.app.fundamental.analytics.Logger2;

public class ConfigurationLoader {
    /**
     * 获取解析过的配置信息
     */
    public ConfigurationHolder getConfiguration() {
        // Null when both the local file and the asset failed to parse.
        return configuration;
    }

    private static final String TAG = ConfigurationLoader.class.getName();

    private final ConfigurationParser parser;

    /**
     * 配置文件
     */
    private File configFile;

    /**
     * 解析过后的配置文件
     */
    private ConfigurationHolder configuration;

    public ConfigurationLoader(Context context, String configName
            , Map<String, Class> moduleMap, Class uiFeatureClass) {
        this(context, new ConfigurationParser(moduleMap, uiFeatureClass), configName);
    }

    private ConfigurationLoader(Context context, ConfigurationParser parser, String configName) {
        this.parser = parser;

        //先加载本地配置信息
        File filesDir = context.getFilesDir();
        configFile = new File(filesDir, configName);
        if (isConfigFileUsable()) {
            InputStream is = null;
            try {
                is = new FileInputStream(configFile);
                // parse returns null on XML errors without throwing, which still leads to the
                // asset fallback below.
                this.configuration = parser.parse(is);
            } catch (Exception e) {
                // Any exception here, including a runtime one such as a NumberFormatException from
                // a malformed int value, deletes the local file, so the next load falls back to
                // the asset unless the file is written again.
                Logger2.error(TAG, "加载本地配置失败 %s", e);
                configFile.delete();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        //如果加载本地配置信息失败，则试图加在默认配置信息
        if (configuration == null) {
            // Reached when the local file was missing, unusable or threw, or when it parsed to
            // null; a failure here leaves configuration null.
            InputStream is = null;
            AssetManager assets = context.getAssets();
            try {
                is = assets.open(configName);
                configuration = parser.parse(is);
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error(TAG, "加载默认配置失败 %s", e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Usable means the file exists and the app can both read and write it; a missing file is
     * logged at info level and an inaccessible one as an error.
     */
    private boolean isConfigFileUsable() {
        if (!configFile.exists()) {
            Logger2.info(TAG, "配置文件不存在 文件 %s", configFile);
            return false;
        }

        if (configFile.canRead() && configFile.canWrite()) {
            return true;
        }
        Logger2.error(TAG, "配置文件无法读写 文件 %s", configFile);
        return false;
    }
}
