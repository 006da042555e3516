/*
 * Holds one shared set of eighteen collaborators for the tracking UI and hands them out through
 * getters. The single instance is created when the class is first initialized, by casting the
 * application object to TrackDependenciesProvider and calling provide(). Every getInstance() call
 * then returns that same object. All fields are final and are set in the constructor, so the set
 * cannot change later. Getter names often differ from the field they return, so match them by
 * return type.
 */
package belmevo.app.ui.track.di;

import android.content.Context;

import belmevo.app.backend.account.AppPreferences;
import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.msg.MessageManager;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.businesslayer.DonateEnableChecker;
import belmevo.app.buyer.SyncManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query.TrackQueryManager;
import belmevo.app.commonbusinesslayer.Translate.tasks.TranslateManager;
import belmevo.app.commonbusinesslayer.captcha.CaptchaManager;
import belmevo.app.commonbusinesslayer.router.Router;
import belmevo.app.fundamental.activity.DialogManager;
import belmevo.app.fundamental.app.AppInitializer;
import belmevo.app.resource.CategoryIndex;
import belmevo.app.resource.KeywordIndex;
import belmevo.app.resource.ResourceManager;
import belmevo.app.trackrecorddal.TrackRecordStore;
import belmevo.app.ui.base.misc.UiBaseHelper;
import belmevo.app.ui.track.preferences.TrackScreenState;

public class TrackDependencies {
    private static final TrackDependencies instance;

    static {
        // 应用对象实现了提供者接口
        TrackDependenciesProvider trackDependenciesProvider = (TrackDependenciesProvider) AppInitializer.getApplication();
        // Whatever provide() returns becomes the instance, and it is never replaced.
        instance = trackDependenciesProvider.provide();
    }

	/**
	 * Parameter names do not match the fields, so assignment is strictly by position;
	 * TrackDependenciesFactory.newInstance passes its providers' values in this same order.
	 */
	public TrackDependencies(Context context, TrackRecordStore bsrStore, ResourceManager resource, CaptchaManager commonBusiness, SyncManager appConfig, Router commonService, TrackScreenState trackScreenState, UserManager client, DonateEnableChecker service, TrackQueryManager trackServiceProxy, TranslateManager taskContainer, KeywordIndex appState, CategoryIndex deviceInfo, AppPreferences preferences, RequestHeaders backendConfig, DialogManager fundamentalPrefs, UiBaseHelper uiBaseHelper, MessageManager messageRouter) {
		this.context = context;
		trackRecordStore = bsrStore;
		resourceManager = resource;
		captchaManager = commonBusiness;
		syncManager = appConfig;
		router = commonService;
		this.trackScreenState = trackScreenState;
		userManager = client;
		donateEnableChecker = service;
		trackQueryManager = trackServiceProxy;
		translateManager = taskContainer;
		keywordIndex = appState;
		categoryIndex = deviceInfo;
		appPreferences = preferences;
		requestHeaders = backendConfig;
		dialogManager = fundamentalPrefs;
		this.uiBaseHelper = uiBaseHelper;
		messageManager = messageRouter;
	}

	/**
	 * Calling this static method is what triggers the static initializer on first use.
	 */
	public static TrackDependencies getInstance() {
		return instance;
	}

	/**
	 * The getters below return these fields directly, with no copying or null checks.
	 */
	private final Context context;
	private final TrackRecordStore trackRecordStore;
	private final ResourceManager resourceManager;
	private final CaptchaManager captchaManager;
	private final SyncManager syncManager;
	private final Router router;
	private final TrackScreenState trackScreenState;
	private final UserManager userManager;
	private final DonateEnableChecker donateEnableChecker;
	private final TrackQueryManager trackQueryManager;
    private final TranslateManager translateManager;
    private final KeywordIndex keywordIndex;
    private final CategoryIndex categoryIndex;
    private final AppPreferences appPreferences;
    private final RequestHeaders requestHeaders;
    private final DialogManager dialogManager;
	private final UiBaseHelper uiBaseHelper;
	private final MessageManager messageManager;
	public Context getContext() {
		return context;
	}
	public TrackRecordStore getTrackRecordDal() {
		return trackRecordStore;
	}
	/**
	 * For example, getSettings returns the ResourceManager, and getTrackListStore returns the
	 * TrackScreenState that TrackUiUtils.buildTrackUrl reads the language from.
	 */
	public ResourceManager getSettings() {
		return resourceManager;
	}
	public CaptchaManager getCommonBusiness() {
		return captchaManager;
	}
	public TranslateManager getTranslator() {
		return translateManager;
	}
	public SyncManager getAppConfig() {
		return syncManager;
	}
	public Router getCommonService() {
		return router;
	}
	public TrackScreenState getTrackListStore() {
		return trackScreenState;
	}
	public UserManager getBackendClient() {
		return userManager;
	}
	public DonateEnableChecker getBusinessLayer() {
		return donateEnableChecker;
	}
	public TrackQueryManager getTrackServiceProxy() {
		return trackQueryManager;
	}
    public KeywordIndex getAppState() {
        return keywordIndex;
    }
    public CategoryIndex getDeviceInfo() {
        return categoryIndex;
    }
    public AppPreferences getBackendSettings() {
        return appPreferences;
    }
    public RequestHeaders getBackendConfig() {
        return requestHeaders;
    }
    public DialogManager getFundamentalPrefs() {
        return dialogManager;
    }
	public UiBaseHelper getUiBaseHelper() {
		return uiBaseHelper;
	}
	public MessageManager getMessageRouter() {
		return messageManager;
	}
	}
