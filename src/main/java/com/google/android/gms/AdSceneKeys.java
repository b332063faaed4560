/*
 * Holds the string keys that name ad-related game events and scenes, gathered in one place. Every
 * value is identical to its field name, so a caller that compares names with equals, as AdManager
 * does for scenes, must match case and spelling exactly. The class holds only constants; nothing
 * here is computed or stored at run time.
 */
package com.google.android.gms;

/**
 * @desc 广告交互的key值，统一管理
 */
public final class AdSceneKeys {
    /**
     * Values are case-sensitive: BANNER is all capitals while most others use mixed case, and each
     * must be matched exactly as written.
     */
    public static final String BANNER = "BANNER";
    /**
     * Start and Over keys come in pairs for each mode, here the H5 mode and the plain game.
     */
    public static final String GameH5Start = "GameH5Start";
    public static final String GameH5Over = "GameH5Over";
    public static final String GameStart = "GameStart";
    public static final String GameOver = "GameOver";
    /**
     * Window and button keys keep the underscore suffix of their value, such as _Show and
     * _OnClick.
     */
    public static final String NewUnitWindow_Show = "NewUnitWindow_Show";
    public static final String NoMoneyWindow_Show = "NoMoneyWindow_Show";
    public static final String SpawnButton_OnClick = "SpawnButton_OnClick";
    public static final String ClaimButton_OnClick = "ClaimButton_OnClick";
    public static final String CanPurchase = "CanPurchase";
    public static final String CLAIM_REWARD = "CLAIM_REWARD";
    public static final String FakePauseBtn = "FakePauseBtn";
    public static final String OnClickMenuTabBtn = "OnClickMenuTabBtn";
    public static final String ShowLanguageUI = "ShowLanguageUI";
    /**
     * Every Hide key in this run has a Show key with the same screen name, ShowLanguageUI above
     * and the rest below; PauseToContinue stands apart.
     */
    public static final String HideModeUI = "HideModeUI";
    public static final String HideMissionUI = "HideMissionUI";
    public static final String HideBoxUI = "HideBoxUI";
    public static final String HideChestUI = "HideChestUI";
    public static final String HideFavoriteUI = "HideFavoriteUI";
    public static final String HideDownloadUI = "HideDownloadUI";
    public static final String HideAchievementUI = "HideAchievementUI";
    public static final String HideLanguageUI = "HideLanguageUI";
    public static final String HideRankUI = "HideRankUI";
    public static final String HideSettingUI = "HideSettingUI";
    public static final String HideShopUI = "HideShopUI";
    public static final String HideSignInUI = "HideSignInUI";
    public static final String HideUpgradeUI = "HideUpgradeUI";
    public static final String HideGuideUI = "HideGuideUI";
    public static final String HideSkinUI = "HideSkinUI";
    public static final String HideGarageUI = "HideGarageUI";
    public static final String HideWeaponUI = "HideWeaponUI";
    public static final String HideMapUI = "HideMapUI";
    public static final String HideLuckyUI = "HideLuckyUI";
    public static final String HideRevivalUI = "HideRevivalUI";
    public static final String HideSkillUI = "HideSkillUI";
    public static final String HidePropsUI = "HidePropsUI";
    public static final String HidePauseUI = "HidePauseUI";
    public static final String PauseToContinue = "PauseToContinue";

    /**
     * Show keys for the screens hidden above; as compile-time constants they are inlined into any
     * class that reads them, so changing a value means recompiling those classes.
     */
    public static final String ShowLuckyUI = "ShowLuckyUI";
    public static final String ShowRevivalUI = "ShowRevivalUI";
    public static final String ShowSkillUI = "ShowSkillUI";
    public static final String ShowPropsUI = "ShowPropsUI";
    public static final String ShowPauseUI = "ShowPauseUI";
    public static final String ShowModeUI = "ShowModeUI";
    public static final String ShowMissionUI = "ShowMissionUI";
    public static final String ShowBoxUI = "ShowBoxUI";
    public static final String ShowChestUI = "ShowChestUI";
    public static final String ShowFavoriteUI = "ShowFavoriteUI";
    public static final String ShowDownloadUI = "ShowDownloadUI";
    public static final String ShowAchievementUI = "ShowAchievementUI";
    public static final String ShowRankUI = "ShowRankUI";
    public static final String ShowSettingUI = "ShowSettingUI";
    public static final String ShowShopUI = "ShowShopUI";
    public static final String ShowSignInUI = "ShowSignInUI";
    public static final String ShowUpgradeUI = "ShowUpgradeUI";
    public static final String ShowGuideUI = "ShowGuideUI";
    public static final String ShowSkinUI = "ShowSkinUI";
    public static final String ShowGarageUI = "ShowGarageUI";
    public static final String ShowWeaponUI = "ShowWeaponUI";
    public static final String ShowMapUI = "ShowMapUI";

    /**
     * Three upper-case keys with underscores, in the same style as BANNER and CLAIM_REWARD.
     */
    public static final String TIMING_DIL = "TIMING_DIL";
    public static final String TIMING_OUT = "TIMING_OUT";
    public static final String FLOATING_ICON = "FLOATING_ICON";

    /**
     * Button keys follow the OnClick...Btn pattern; each value repeats the field name.
     */
    public static final String OnClickBackHomeBtn = "OnClickBackHomeBtn";
    public static final String OnClickNoThanksBtn = "OnClickNoThanksBtn";
    public static final String OnClickNextLevelBtn = "OnClickNextLevelBtn";
    public static final String OnClickRestartBtn = "OnClickRestartBtn";
    public static final String GameMainPage = "GameMainPage";
    public static final String OpenStats = "OpenStats";
    /**
     * Tutorial, survival and endless each have a Start and an Over key; GameFail and GameVictory
     * below carry no mode name.
     */
    public static final String GameTutorialStart = "GameTutorialStart";
    public static final String GameTutorialOver = "GameTutorialOver";
    public static final String GameSurvivalStart = "GameSurvivalStart";
    public static final String GameSurvivalOver = "GameSurvivalOver";
    public static final String GameEndlessStart = "GameEndlessStart";
    public static final String GameEndlessOver = "GameEndlessOver";
    public static final String GameFail = "GameFail";

    public static final String GameVictory = "GameVictory";

    /**
     * The model editor has its own Hide and Show pair, kept apart from the earlier run.
     */
    public static final String HideModelEditorUI = "HideModelEditorUI";
    public static final String ShowModelEditorUI = "ShowModelEditorUI";
    public static final String OnClickGameFuncBtn = "OnClickGameFuncBtn";
    public static final String OnClickPropBtn = "OnClickPropBtn";
    public static final String OnClickSaveMapBtn = "OnClickSaveMapBtn";
    public static final String OnClickSigleModeBtn = "OnClickSigleModeBtn";
    public static final String OnClickMultipleModeBtn = "OnClickMultipleModeBtn";
    public static final String OnClickTwoPlayerModeBtn = "OnClickTwoPlayerModeBtn";
    /**
     * OnClickBtn is the bare form of the button pattern, with no button name between OnClick and
     * Btn.
     */
    public static final String OnClickBtn = "OnClickBtn";

}
