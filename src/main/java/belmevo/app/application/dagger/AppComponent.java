/*
 * Declares the accessors through which the app reaches its shared objects; AppComponentImpl, built
 * in YQApplication, implements it. YQApplication, StartupTracker and LanguageInitializer read from
 * it, often calling a getter only to obtain the object and discarding the result. The banner
 * comments and getter names group the accessors, but each returns the type in its signature. For
 * example, getCoreService gives a PaymentManager and getSettings gives a LoginConfig.
 */
package belmevo.app.application.dagger;

import android.content.Context;

import belmevo.app.auth.LoginContext;
import belmevo.app.auth.LoginConfig;
import belmevo.app.backend.account.AppPreferences;
import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.msg.MessageManager;
import belmevo.app.backend.request.RequestFinishedHandler;
import belmevo.app.businesslayer.DonateEnableChecker;
import belmevo.app.businesslayer.appindexing.AppIndexingUpdater;
import belmevo.app.businesslayer.fcm.NotificationChannelCreator;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query.TrackQueryManager;
import belmevo.app.commonbusinesslayer.Translate.LanguageTranslator;
import belmevo.app.commonbusinesslayer.Translate.tasks.TranslateManager;
import belmevo.app.fundamental.activity.ActivityTracker;
import belmevo.app.fundamental.activity.DialogManager;
import belmevo.app.fundamental.preferences.PreferenceStore;
import belmevo.app.pay.PaymentManager;
import belmevo.app.resource.ResourceManager;
import belmevo.app.trackrecorddal.TrackRecordStore;
import belmevo.app.ui.base.misc.ActivityCoordinator;
import belmevo.app.ui.base.misc.BackendErrorHandler;
import belmevo.app.ui.base.misc.DialogController;
import belmevo.app.ui.base.misc.LocaleActivityCallbacks;
import belmevo.app.ui.base.misc.ReviewPromptController;
import belmevo.app.ui.base.misc.UiBaseService;
import belmevo.app.ui.base.misc.VersionUpdateChecker;
import belmevo.app.ui.track.di.TrackDependenciesProvider;
import belmevo.app.ui.user.di.UserDependenciesProvider;
import belmevo.app.ui.widget.WidgetManager;

/**
 * Extending both provider interfaces lets this component be passed wherever a
 * TrackDependenciesProvider or UserDependenciesProvider is expected.
 */
public interface AppComponent extends TrackDependenciesProvider, UserDependenciesProvider {
    Context getContext();
    /**
     * Holds the language, first-open time and launch count that the startup code reads and writes.
     */
    PreferenceStore getPreferences();
    /**
     * YQApplication calls initialize on this LoginContext right after the language is set up.
     */
    LoginContext getAppSetup();
    /**
     * Requested in onCreate, with the result unused.
     */
    ActivityTracker getActivityTracker();
//**************************************CoreService*************************************************
    PaymentManager getCoreService();
//**************************************FCMService*************************************************
    NotificationChannelCreator getFcmService();
//***************************************SystemSettings************************************************
    LoginConfig getSettings();
//***************************************TranslateServiceProxy************************************************
    LanguageTranslator getTranslateService();
    /**
     * Returns a TranslateManager, a different type from the LanguageTranslator of
     * getTranslateService.
     */
    TranslateManager getTranslateStore();
//***************************************BackendAccountProxy************************************************
    RequestFinishedHandler getBackendAccount();
    /**
     * StartupTracker reads isLoggedIn from this to set analytics dimension 2.
     */
    UserManager getBackendUser();
    MessageManager getBackendMsg();
//***************************************BackendTrackServiceProxy************************************************
    TrackQueryManager getBackendProxy();
    /**
     * Returns an AppPreferences, not the PreferenceStore of getPreferences.
     */
    AppPreferences getBackendTrack();
//***************************************DAL************************************************
    TrackRecordStore getTrackRecordDal();
    /**
     * LanguageInitializer calls initialize on this with the resolved language code.
     */
    ResourceManager getResourceManager();
//*****************************************Fundamental*************************************************
    DialogManager getDialogManager();
//*****************************************AppIndexing*************************************************
    AppIndexingUpdater getAppIndexing();
//*****************************************BusinessLayer*************************************************
    DonateEnableChecker getBusinessLayer();
//*****************************************UIBase*************************************************
    BackendErrorHandler getUiBase();
    /**
     * StartupTracker does not request this one; it requests getUiBase, which returns a
     * BackendErrorHandler.
     */
    UiBaseService getUiBaseService();
    /**
     * Requested by StartupTracker when the first activity is created.
     */
    ReviewPromptController getReviewPromptController();
//*****************************************UINavigation*************************************************
    LocaleActivityCallbacks getUiNavigation();
//*****************************************UIWidget*************************************************
    WidgetManager getUiWidget();
//*****************************************UIDialog*************************************************
    DialogController getUiDialog();
//*****************************************UIView*************************************************
    VersionUpdateChecker getUiView();
//*****************************************UIActivity*************************************************
    ActivityCoordinator getUiActivity();
}
