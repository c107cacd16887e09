/*
 * Maps layout resource ids and view tags to binding objects for the app's data-bound layouts. A
 * static SparseIntArray turns each R.layout id into a local id from 1 to 136. getDataBinder
 * switches on that local id, checks that the root view's tag is exactly the "layout/<name>_0"
 * string for that layout, and wraps the view in the matching binding class; it throws when the tag
 * is missing or different. getLayoutId goes the other way, from tag string to R.layout id, through
 * a HashMap in a nested holder class, and convertBrIdToString resolves variable ids through a
 * one-entry SparseArray. Unknown layout ids give null or 0, and collectDependencies supplies one
 * further library mapper that such layouts can be tried against. All tables are static and filled
 * once when their class initialises, so every instance shares them and holds no state of its own.
 */
package com.peltalix.www;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.databinding.AAboutBinding;
import com.peltalix.www.databinding.AAddKlinePeriodBinding;
import com.peltalix.www.databinding.AAddStopProfitLossBinding;
import com.peltalix.www.databinding.AAddWarningBinding;
import com.peltalix.www.databinding.AAlbumBinding;
import com.peltalix.www.databinding.AAnalysisListBinding;
import com.peltalix.www.databinding.AAuthBinding;
import com.peltalix.www.databinding.AAuthEditBinding;
import com.peltalix.www.databinding.ABankHandOrderBinding;
import com.peltalix.www.databinding.ABindBankBinding;
import com.peltalix.www.databinding.AChangePasswordBinding;
import com.peltalix.www.databinding.AChartShowLineBinding;
import com.peltalix.www.databinding.AChooseCompanyBinding;
import com.peltalix.www.databinding.AChoosePriceSettingBinding;
import com.peltalix.www.databinding.ACommonIndexBinding;
import com.peltalix.www.databinding.AConditionTriggerdOrderBinding;
import com.peltalix.www.databinding.AConfirmSettlementBinding;
import com.peltalix.www.databinding.AFingerprintLoginBinding;
import com.peltalix.www.databinding.AFuturesDetailBinding;
import com.peltalix.www.databinding.AHisSettlementStatementBinding;
import com.peltalix.www.databinding.AIndexParameterBinding;
import com.peltalix.www.databinding.AKlinePeriodBinding;
import com.peltalix.www.databinding.ALoginBinding;
import com.peltalix.www.databinding.AMainBinding;
import com.peltalix.www.databinding.AMessageCenterBinding;
import com.peltalix.www.databinding.AMessageDetailBinding;
import com.peltalix.www.databinding.AOptionalCantractManageBinding;
import com.peltalix.www.databinding.AOrderLotsSettingBinding;
import com.peltalix.www.databinding.AOrderPriceSettingBinding;
import com.peltalix.www.databinding.AOverPriceIndexSettingBinding;
import com.peltalix.www.databinding.AQuoteLoopUpBinding;
import com.peltalix.www.databinding.ARateBinding;
import com.peltalix.www.databinding.ARemindeMethodSettingBinding;
import com.peltalix.www.databinding.AReminderSettingBinding;
import com.peltalix.www.databinding.ARiskNoticeBinding;
import com.peltalix.www.databinding.ASearchBinding;
import com.peltalix.www.databinding.ASettingBinding;
import com.peltalix.www.databinding.ASplashBinding;
import com.peltalix.www.databinding.AStopProfitLossBinding;
import com.peltalix.www.databinding.AStopProfitLossSettingBinding;
import com.peltalix.www.databinding.ATradeLogBinding;
import com.peltalix.www.databinding.AUploadLogBinding;
import com.peltalix.www.databinding.AWarningListBinding;
import com.peltalix.www.databinding.AWebviewBinding;
// detail
import com.peltalix.www.databinding.MarketTabBinding;
import com.peltalix.www.databinding.ConditionPanelBindingImpl;
import com.peltalix.www.databinding.ConditionRvHeaderBinding;
import com.peltalix.www.databinding.EntrustLoadRvHeaderBinding;
import com.peltalix.www.databinding.EntrustRvHeaderBinding;
import com.peltalix.www.databinding.FAddStopProfitLossBinding;
import com.peltalix.www.databinding.FChooseCompanyBinding;
import com.peltalix.www.databinding.FDaylineBinding;
import com.peltalix.www.databinding.FKlineBinding;
import com.peltalix.www.databinding.FMarketBinding;
import com.peltalix.www.databinding.FNoBinding;
import com.peltalix.www.databinding.FOrderBinding;
import com.peltalix.www.databinding.FOrderDayLineBinding;
import com.peltalix.www.databinding.FOrderKlineBinding;
import com.peltalix.www.databinding.FPankouBinding;
import com.peltalix.www.databinding.FPositionBinding;
import com.peltalix.www.databinding.FStopProfitLossBinding;
import com.peltalix.www.databinding.FTradeDetailsBinding;
import com.peltalix.www.databinding.ItemAccountListBinding;
import com.peltalix.www.databinding.ItemAddKlinePeriodBinding;
import com.peltalix.www.databinding.ItemChooseCompanyBinding;
import com.peltalix.www.databinding.ItemCommonIndexBinding;
import com.peltalix.www.databinding.ItemConditionOrderBinding;
import com.peltalix.www.databinding.ItemContractManagerBinding;
import com.peltalix.www.databinding.ItemContractManagerProductnameBinding;
import com.peltalix.www.databinding.ItemEntrustBinding;
import com.peltalix.www.databinding.ItemEntrustLoadBinding;
import com.peltalix.www.databinding.ItemIndexOverPriceLeftBinding;
import com.peltalix.www.databinding.ItemIndexOverPriceRightBinding;
import com.peltalix.www.databinding.ItemIndexParameterLeftBinding;
import com.peltalix.www.databinding.ItemIndexParameterRightBinding;
import com.peltalix.www.databinding.ItemKlinePeriodBinding;
import com.peltalix.www.databinding.ItemMainDrawerBinding;
import com.peltalix.www.databinding.ItemMarketBinding;
import com.peltalix.www.databinding.ItemMarketBottomBinding;
import com.peltalix.www.databinding.ItemMessageCenterBinding;
import com.peltalix.www.databinding.ItemOptionalContractManagerBinding2;
import com.peltalix.www.databinding.ItemOrderCloseDetailsBinding;
import com.peltalix.www.databinding.ItemOrderLotsRightBinding;
import com.peltalix.www.databinding.ItemOrderOptionContractBinding;
import com.peltalix.www.databinding.ItemPositionAllBinding;
import com.peltalix.www.databinding.ItemPositionBinding;
import com.peltalix.www.databinding.ItemPositionDetailsBinding;
import com.peltalix.www.databinding.ItemRateBinding;
import com.peltalix.www.databinding.ItemSearchBinding;
import com.peltalix.www.databinding.ItemStopProfitLossBinding;
import com.peltalix.www.databinding.ItemStopProfitLossRightBinding;
import com.peltalix.www.databinding.ItemTradeDetailBinding;
import com.peltalix.www.databinding.ItemTradeDetailsHisBinding;
import com.peltalix.www.databinding.ItemTradeLogBinding;
import com.peltalix.www.databinding.ItemTradeLogPopBinding;
import com.peltalix.www.databinding.ItemUploadLogBinding;
import com.peltalix.www.databinding.ItemUserTradeDetailBinding;
import com.peltalix.www.databinding.ItemWarningListBinding;
import com.peltalix.www.databinding.ItemWarningNoListBinding;
import com.peltalix.www.databinding.OrderCloseDetailsRvHeaderBinding;
import com.peltalix.www.databinding.PopAddKlinePeriodBinding;
import com.peltalix.www.databinding.PopAuthBinding;
import com.peltalix.www.databinding.PopConnditionBinding;
import com.peltalix.www.databinding.PopContentBinding2;
import com.peltalix.www.databinding.PopContractEditBinding;
import com.peltalix.www.databinding.PopDefaultBinding;
import com.peltalix.www.databinding.PopDeleteConfirmBinding;
import com.peltalix.www.databinding.PopDrawAnalysisBinding;
import com.peltalix.www.databinding.PopDrawLimitOrderBinding;
import com.peltalix.www.databinding.PopDrawLineSettingBinding;
import com.peltalix.www.databinding.PopDrawStoplossBinding;
import com.peltalix.www.databinding.PopFdzstipBinding;
import com.peltalix.www.databinding.PopKeyboardEditBinding;
import com.peltalix.www.databinding.PopKlinePeriodsBinding;
import com.peltalix.www.databinding.PopKlineSwitchBinding;
import com.peltalix.www.databinding.PopLossUpBinding;
import com.peltalix.www.databinding.PopMessageBinding;
import com.peltalix.www.databinding.PopOrderOptionContractBinding;
import com.peltalix.www.databinding.PopSaveLineTipBinding;
import com.peltalix.www.databinding.PopTabBinding;
import com.peltalix.www.databinding.PopTradeLogBinding;
import com.peltalix.www.databinding.PopWarningBinding;
import com.peltalix.www.databinding.PopWarningDrawBinding;
import com.peltalix.www.databinding.PopWsStatusBinding;
import com.peltalix.www.databinding.PositionAllRvHeaderBinding;
import com.peltalix.www.databinding.PositionDetailsRvHeaderBinding;
import com.peltalix.www.databinding.PositionRvHeaderBinding;
import com.peltalix.www.databinding.SettingsPageBinding;
import com.peltalix.www.databinding.StopProfitLossRvHeaderBinding;
import com.peltalix.www.databinding.TimeLoadDayBinding;
import com.peltalix.www.databinding.TradeDetailsRvHeaderBinding;
import com.peltalix.www.databinding.UserTradeDetailRvHeaderBinding;
import com.peltalix.www.databinding.ViewKlineIndexBinding;
import com.peltalix.www.databinding.ViewTimeIndexBinding;
import com.peltalix.www.databinding.WarningListRvHeaderBinding;
import com.peltalix.www.databinding.WarningNoListRvHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances have no fields, so each one answers from the same static tables. Adding a data-bound
 * layout takes four matching edits: a LAYOUT_ constant with an unused positive value, a put in the
 * static block, a case in getDataBinder(View), and a tag entry in InnerLayoutIdLookup. If the case
 * is missing, the switch has no label for that local id, so a known layout with a valid tag
 * reaches the final null return. If the tag entry is missing, getLayoutId returns 0 for that
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder reads 0 as "not one of mine"; a constant of 0 would make its layout unreachable.
   * The values run from 1 to 136 with no repeats, which the switch also needs, since Java rejects
   * two case labels with the same constant value.
   */
  private static final int LAYOUT_A_ABOUT = 1;

  private static final int LAYOUT_A_ADD_KLINE_PERIOD = 2;

  private static final int LAYOUT_A_ADD_STOP_PROFIT_LOSS = 3;

  private static final int LAYOUT_A_ADD_WARNING = 4;

  private static final int LAYOUT_A_ALBUM = 5;

  private static final int LAYOUT_A_ANALYSIS_LIST = 6;

  private static final int LAYOUT_A_AUTH = 7;

  private static final int LAYOUT_A_AUTH_EDIT = 8;

  private static final int LAYOUT_A_BANK_HAND_ORDER = 9;

  private static final int LAYOUT_A_BIND_BANK = 10;

  private static final int LAYOUT_A_CHANGE_PASSWORD = 11;

  /**
   * The case for this id builds SettingsPageBinding, not a class named after
   * a_change_stop_profit_loss, so code that casts the returned ViewDataBinding for this layout
   * must cast to SettingsPageBinding.
   */
  private static final int LAYOUT_A_CHANGE_STOP_PROFIT_LOSS = 12;

  private static final int LAYOUT_A_CHART_SHOW_LINE = 13;

  private static final int LAYOUT_A_CHOOSE_COMPANY = 14;

  private static final int LAYOUT_A_CHOOSE_PRICE_SETTING = 15;

  private static final int LAYOUT_A_COMMON_INDEX = 16;

  /**
   * The case for this id constructs ConditionPanelBindingImpl, another place where the binding
   * class name does not follow the layout name.
   */
  private static final int LAYOUT_A_CONDITION_ORDER = 17;

  private static final int LAYOUT_A_CONDITION_TRIGGERD_ORDER = 18;

  private static final int LAYOUT_A_CONFIRM_SETTLEMENT = 19;

  private static final int LAYOUT_A_FINGERPRINT_LOGIN = 20;

  private static final int LAYOUT_A_FUTURES_DETAIL = 21;

  private static final int LAYOUT_A_HIS_SETTLEMENT_STATEMENT = 22;

  private static final int LAYOUT_A_INDEX_PARAMETER = 23;

  private static final int LAYOUT_A_KLINE_PERIOD = 24;

  private static final int LAYOUT_A_LOGIN = 25;

  private static final int LAYOUT_A_MAIN = 26;

  private static final int LAYOUT_A_MESSAGE_CENTER = 27;

  private static final int LAYOUT_A_MESSAGE_DETAIL = 28;

  /**
   * The spelling cantract is part of the layout name and of the tag literal
   * "layout/a_optional_cantract_manage_0". getDataBinder and getLayoutId both compare that literal
   * character for character, so it must stay as written in both places.
   */
  private static final int LAYOUT_A_OPTIONAL_CANTRACT_MANAGE = 29;

  private static final int LAYOUT_A_ORDER_LOTS_SETTING = 30;

  private static final int LAYOUT_A_ORDER_PRICE_SETTING = 31;

  private static final int LAYOUT_A_OVER_PRICE_INDEX_SETTING = 32;

  private static final int LAYOUT_A_QUOTE_LOOP_UP = 33;

  private static final int LAYOUT_A_RATE = 34;

  private static final int LAYOUT_A_REMINDE_METHOD_SETTING = 35;

  private static final int LAYOUT_A_REMINDER_SETTING = 36;

  private static final int LAYOUT_A_RISK_NOTICE = 37;

  private static final int LAYOUT_A_SEARCH = 38;

  private static final int LAYOUT_A_SETTING = 39;

  private static final int LAYOUT_A_SPLASH = 40;

  private static final int LAYOUT_A_STOP_PROFIT_LOSS = 41;

  private static final int LAYOUT_A_STOP_PROFIT_LOSS_SETTING = 42;

  private static final int LAYOUT_A_TRADE_LOG = 43;

  private static final int LAYOUT_A_UPLOAD_LOG = 44;

  private static final int LAYOUT_A_WARNING_LIST = 45;

  private static final int LAYOUT_A_WEBVIEW = 46;

  /**
   * Values 1 to 46 cover the a_ layouts. From here the ids continue through the remaining layout
   * names in alphabetical order, and the number means nothing beyond being distinct and positive.
   */
  private static final int LAYOUT_CONDITION_RV_HEADER = 47;

  private static final int LAYOUT_ENTRUST_LOAD_RV_HEADER = 48;

  private static final int LAYOUT_ENTRUST_RV_HEADER = 49;

  private static final int LAYOUT_F_ADD_STOP_PROFIT_LOSS = 50;

  private static final int LAYOUT_F_CHOOSE_COMPANY = 51;

  private static final int LAYOUT_F_DAYLINE = 52;

  private static final int LAYOUT_F_KLINE = 53;

  private static final int LAYOUT_F_MARKET = 54;

  private static final int LAYOUT_F_NO = 55;

  private static final int LAYOUT_F_ORDER = 56;

  private static final int LAYOUT_F_ORDER_DAY_LINE = 57;

  private static final int LAYOUT_F_ORDER_KLINE = 58;

  private static final int LAYOUT_F_PANKOU = 59;

  private static final int LAYOUT_F_POSITION = 60;

  private static final int LAYOUT_F_STOP_PROFIT_LOSS = 61;

  private static final int LAYOUT_F_TRADE_DETAILS = 62;

  private static final int LAYOUT_ITEM_ACCOUNT_LIST = 63;

  private static final int LAYOUT_ITEM_ADD_KLINE_PERIOD = 64;

  private static final int LAYOUT_ITEM_CHOOSE_COMPANY = 65;

  private static final int LAYOUT_ITEM_COMMON_INDEX = 66;

  private static final int LAYOUT_ITEM_CONDITION_ORDER = 67;

  private static final int LAYOUT_ITEM_CONTRACT_MANAGER = 68;

  private static final int LAYOUT_ITEM_CONTRACT_MANAGER_PRODUCTNAME = 69;

  private static final int LAYOUT_ITEM_ENTRUST = 70;

  private static final int LAYOUT_ITEM_ENTRUST_LOAD = 71;

  private static final int LAYOUT_ITEM_INDEX_OVER_PRICE_LEFT = 72;

  private static final int LAYOUT_ITEM_INDEX_OVER_PRICE_RIGHT = 73;

  private static final int LAYOUT_ITEM_INDEX_PARAMETER_LEFT = 74;

  private static final int LAYOUT_ITEM_INDEX_PARAMETER_RIGHT = 75;

  private static final int LAYOUT_ITEM_KLINE_PERIOD = 76;

  private static final int LAYOUT_ITEM_MAIN_DRAWER = 77;

  private static final int LAYOUT_ITEM_MARKET = 78;

  private static final int LAYOUT_ITEM_MARKET_BOTTOM = 79;

  private static final int LAYOUT_ITEM_MESSAGE_CENTER = 80;

  /**
   * The case for this id returns ItemOptionalContractManagerBinding2, imported under that exact
   * name, rather than a class ending in plain Binding.
   */
  private static final int LAYOUT_ITEM_OPTIONAL_CONTRACT_MANAGER = 81;

  private static final int LAYOUT_ITEM_ORDER_CLOSE_DETAILS = 82;

  private static final int LAYOUT_ITEM_ORDER_LOTS_RIGHT = 83;

  private static final int LAYOUT_ITEM_ORDER_OPTION_CONTRACT = 84;

  private static final int LAYOUT_ITEM_POSITION = 85;

  private static final int LAYOUT_ITEM_POSITION_ALL = 86;

  private static final int LAYOUT_ITEM_POSITION_DETAILS = 87;

  private static final int LAYOUT_ITEM_RATE = 88;

  private static final int LAYOUT_ITEM_SEARCH = 89;

  private static final int LAYOUT_ITEM_STOP_PROFIT_LOSS = 90;

  private static final int LAYOUT_ITEM_STOP_PROFIT_LOSS_RIGHT = 91;

  private static final int LAYOUT_ITEM_TRADE_DETAIL = 92;

  private static final int LAYOUT_ITEM_TRADE_DETAILS_HIS = 93;

  private static final int LAYOUT_ITEM_TRADE_LOG = 94;

  private static final int LAYOUT_ITEM_TRADE_LOG_POP = 95;

  private static final int LAYOUT_ITEM_UPLOAD_LOG = 96;

  private static final int LAYOUT_ITEM_USER_TRADE_DETAIL = 97;

  private static final int LAYOUT_ITEM_WARNING_LIST = 98;

  private static final int LAYOUT_ITEM_WARNING_NO_LIST = 99;

  private static final int LAYOUT_ORDER_CLOSE_DETAILS_RV_HEADER = 100;

  private static final int LAYOUT_POP_ADD_KLINE_PERIOD = 101;

  private static final int LAYOUT_POP_AUTH = 102;

  private static final int LAYOUT_POP_CONNDITION = 103;

  /**
   * The case for this id constructs PopContentBinding2, whose name again differs from the
   * layout's.
   */
  private static final int LAYOUT_POP_CONTENT = 104;

  private static final int LAYOUT_POP_CONTRACT_EDIT = 105;

  private static final int LAYOUT_POP_DEFAULT = 106;

  private static final int LAYOUT_POP_DELETE_CONFIRM = 107;

  private static final int LAYOUT_POP_DRAW_ANALYSIS = 108;

  private static final int LAYOUT_POP_DRAW_LIMIT_ORDER = 109;

  private static final int LAYOUT_POP_DRAW_LINE_SETTING = 110;

  private static final int LAYOUT_POP_DRAW_STOPLOSS = 111;

  private static final int LAYOUT_POP_FDZSTIP = 112;

  private static final int LAYOUT_POP_KEYBOARD_EDIT = 113;

  private static final int LAYOUT_POP_KLINE_PERIODS = 114;

  private static final int LAYOUT_POP_KLINE_SWITCH = 115;

  private static final int LAYOUT_POP_LOSS_UP = 116;

  private static final int LAYOUT_POP_MESSAGE = 117;

  private static final int LAYOUT_POP_ORDER_OPTION_CONTRACT = 118;

  private static final int LAYOUT_POP_SAVE_LINE_TIP = 119;

  private static final int LAYOUT_POP_TAB = 120;

  private static final int LAYOUT_POP_TRADE_LOG = 121;

  private static final int LAYOUT_POP_WARNING = 122;

  private static final int LAYOUT_POP_WARNING_DRAW = 123;

  private static final int LAYOUT_POP_WS_STATUS = 124;

  private static final int LAYOUT_POSITION_ALL_RV_HEADER = 125;

  private static final int LAYOUT_POSITION_DETAILS_RV_HEADER = 126;

  private static final int LAYOUT_POSITION_RV_HEADER = 127;

  private static final int LAYOUT_STOP_PROFIT_LOSS_RV_HEADER = 128;

  private static final int LAYOUT_TIME_LOAD_DAY = 129;

  private static final int LAYOUT_TRADE_DETAILS_RV_HEADER = 130;

  private static final int LAYOUT_USER_TRADE_DETAIL_RV_HEADER = 131;

  private static final int LAYOUT_VIEW_KLINE_INDEX = 132;

  private static final int LAYOUT_VIEW_TIME_INDEX = 133;

  private static final int LAYOUT_WARNING_LIST_RV_HEADER = 134;

  /**
   * This is the highest id in the first run of constants and also the initial size passed to both
   * lookup tables; LAYOUT_MARKET_TAB below takes 136.
   */
  private static final int LAYOUT_WARNING_NO_LIST_RV_HEADER = 135;

  // detail: a layout outside the mapper's first 135 (MarketTabFragment's tabs, alias c0)
  private static final int LAYOUT_MARKET_TAB = 136;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The constructor argument is
   * only a starting capacity, and the array grows when the 136 puts exceed it, so no entry is
   * lost. get on an id that was never put returns 0, which is the marker getDataBinder tests for.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(135);

  static {
    // The static initialiser runs once when the class is loaded, before any getDataBinder call can
    // read the table. Each put pairs a layout resource with the constant of the same name.
    // Resource ids are distinct, so no put overwrites another. SparseIntArray keeps its keys
    // sorted and binary-searches them, so the order of these lines does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_about, LAYOUT_A_ABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_add_kline_period, LAYOUT_A_ADD_KLINE_PERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_add_stop_profit_loss, LAYOUT_A_ADD_STOP_PROFIT_LOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_add_warning, LAYOUT_A_ADD_WARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_album, LAYOUT_A_ALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_analysis_list, LAYOUT_A_ANALYSIS_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_auth, LAYOUT_A_AUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_auth_edit, LAYOUT_A_AUTH_EDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_bank_hand_order, LAYOUT_A_BANK_HAND_ORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_bind_bank, LAYOUT_A_BIND_BANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_change_password, LAYOUT_A_CHANGE_PASSWORD);
    // R.layout.a_change_stop_profit_loss becomes local id 12; case 12 accepts
    // "layout/a_change_stop_profit_loss_0" and wraps the view in SettingsPageBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_change_stop_profit_loss, LAYOUT_A_CHANGE_STOP_PROFIT_LOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_chart_show_line, LAYOUT_A_CHART_SHOW_LINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_choose_company, LAYOUT_A_CHOOSE_COMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_choose_price_setting, LAYOUT_A_CHOOSE_PRICE_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_common_index, LAYOUT_A_COMMON_INDEX);
    // R.layout.a_condition_order becomes 17, and case 17 builds ConditionPanelBindingImpl when the
    // tag is "layout/a_condition_order_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_condition_order, LAYOUT_A_CONDITION_ORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_condition_triggerd_order, LAYOUT_A_CONDITION_TRIGGERD_ORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_confirm_settlement, LAYOUT_A_CONFIRM_SETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_fingerprint_login, LAYOUT_A_FINGERPRINT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_futures_detail, LAYOUT_A_FUTURES_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_his_settlement_statement, LAYOUT_A_HIS_SETTLEMENT_STATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_index_parameter, LAYOUT_A_INDEX_PARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_kline_period, LAYOUT_A_KLINE_PERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_login, LAYOUT_A_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_main, LAYOUT_A_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_message_center, LAYOUT_A_MESSAGE_CENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_message_detail, LAYOUT_A_MESSAGE_DETAIL);
    // The resource name a_optional_cantract_manage keeps the same spelling as the constant and the
    // tag literal, so the three stay in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_optional_cantract_manage, LAYOUT_A_OPTIONAL_CANTRACT_MANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_order_lots_setting, LAYOUT_A_ORDER_LOTS_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_order_price_setting, LAYOUT_A_ORDER_PRICE_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_over_price_index_setting, LAYOUT_A_OVER_PRICE_INDEX_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_quote_loop_up, LAYOUT_A_QUOTE_LOOP_UP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_rate, LAYOUT_A_RATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_reminde_method_setting, LAYOUT_A_REMINDE_METHOD_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_reminder_setting, LAYOUT_A_REMINDER_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_risk_notice, LAYOUT_A_RISK_NOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_search, LAYOUT_A_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_setting, LAYOUT_A_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_splash, LAYOUT_A_SPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_stop_profit_loss, LAYOUT_A_STOP_PROFIT_LOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_stop_profit_loss_setting, LAYOUT_A_STOP_PROFIT_LOSS_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_trade_log, LAYOUT_A_TRADE_LOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_upload_log, LAYOUT_A_UPLOAD_LOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_warning_list, LAYOUT_A_WARNING_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_webview, LAYOUT_A_WEBVIEW);
    // The table makes no distinction between header, screen, item and pop layouts; every entry is
    // only an id-to-id pair used by the same switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.condition_rv_header, LAYOUT_CONDITION_RV_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.entrust_load_rv_header, LAYOUT_ENTRUST_LOAD_RV_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.entrust_rv_header, LAYOUT_ENTRUST_RV_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_add_stop_profit_loss, LAYOUT_F_ADD_STOP_PROFIT_LOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_choose_company, LAYOUT_F_CHOOSE_COMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_dayline, LAYOUT_F_DAYLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_kline, LAYOUT_F_KLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_market, LAYOUT_F_MARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_no, LAYOUT_F_NO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_order, LAYOUT_F_ORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_order_day_line, LAYOUT_F_ORDER_DAY_LINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_order_kline, LAYOUT_F_ORDER_KLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_pankou, LAYOUT_F_PANKOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_position, LAYOUT_F_POSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_stop_profit_loss, LAYOUT_F_STOP_PROFIT_LOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_trade_details, LAYOUT_F_TRADE_DETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_list, LAYOUT_ITEM_ACCOUNT_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_kline_period, LAYOUT_ITEM_ADD_KLINE_PERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_company, LAYOUT_ITEM_CHOOSE_COMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_index, LAYOUT_ITEM_COMMON_INDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_condition_order, LAYOUT_ITEM_CONDITION_ORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract_manager, LAYOUT_ITEM_CONTRACT_MANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract_manager_productname, LAYOUT_ITEM_CONTRACT_MANAGER_PRODUCTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_entrust, LAYOUT_ITEM_ENTRUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_entrust_load, LAYOUT_ITEM_ENTRUST_LOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_over_price_left, LAYOUT_ITEM_INDEX_OVER_PRICE_LEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_over_price_right, LAYOUT_ITEM_INDEX_OVER_PRICE_RIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_parameter_left, LAYOUT_ITEM_INDEX_PARAMETER_LEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_parameter_right, LAYOUT_ITEM_INDEX_PARAMETER_RIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kline_period, LAYOUT_ITEM_KLINE_PERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_drawer, LAYOUT_ITEM_MAIN_DRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market, LAYOUT_ITEM_MARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_bottom, LAYOUT_ITEM_MARKET_BOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_center, LAYOUT_ITEM_MESSAGE_CENTER);
    // item_optional_contract_manager maps to 81, whose case returns
    // ItemOptionalContractManagerBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_optional_contract_manager, LAYOUT_ITEM_OPTIONAL_CONTRACT_MANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_close_details, LAYOUT_ITEM_ORDER_CLOSE_DETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_lots_right, LAYOUT_ITEM_ORDER_LOTS_RIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_option_contract, LAYOUT_ITEM_ORDER_OPTION_CONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_position, LAYOUT_ITEM_POSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_position_all, LAYOUT_ITEM_POSITION_ALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_position_details, LAYOUT_ITEM_POSITION_DETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rate, LAYOUT_ITEM_RATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEM_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stop_profit_loss, LAYOUT_ITEM_STOP_PROFIT_LOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stop_profit_loss_right, LAYOUT_ITEM_STOP_PROFIT_LOSS_RIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_detail, LAYOUT_ITEM_TRADE_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_details_his, LAYOUT_ITEM_TRADE_DETAILS_HIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_log, LAYOUT_ITEM_TRADE_LOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_log_pop, LAYOUT_ITEM_TRADE_LOG_POP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_log, LAYOUT_ITEM_UPLOAD_LOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_trade_detail, LAYOUT_ITEM_USER_TRADE_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warning_list, LAYOUT_ITEM_WARNING_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warning_no_list, LAYOUT_ITEM_WARNING_NO_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_close_details_rv_header, LAYOUT_ORDER_CLOSE_DETAILS_RV_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_add_kline_period, LAYOUT_POP_ADD_KLINE_PERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_auth, LAYOUT_POP_AUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_conndition, LAYOUT_POP_CONNDITION);
    // pop_content maps to 104, whose case returns PopContentBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_content, LAYOUT_POP_CONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_contract_edit, LAYOUT_POP_CONTRACT_EDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_default, LAYOUT_POP_DEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_delete_confirm, LAYOUT_POP_DELETE_CONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_draw_analysis, LAYOUT_POP_DRAW_ANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_draw_limit_order, LAYOUT_POP_DRAW_LIMIT_ORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_draw_line_setting, LAYOUT_POP_DRAW_LINE_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_draw_stoploss, LAYOUT_POP_DRAW_STOPLOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_fdzstip, LAYOUT_POP_FDZSTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_keyboard_edit, LAYOUT_POP_KEYBOARD_EDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_kline_periods, LAYOUT_POP_KLINE_PERIODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_kline_switch, LAYOUT_POP_KLINE_SWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_loss_up, LAYOUT_POP_LOSS_UP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_message, LAYOUT_POP_MESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_order_option_contract, LAYOUT_POP_ORDER_OPTION_CONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_save_line_tip, LAYOUT_POP_SAVE_LINE_TIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_tab, LAYOUT_POP_TAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_trade_log, LAYOUT_POP_TRADE_LOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_warning, LAYOUT_POP_WARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_warning_draw, LAYOUT_POP_WARNING_DRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_ws_status, LAYOUT_POP_WS_STATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.position_all_rv_header, LAYOUT_POSITION_ALL_RV_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.position_details_rv_header, LAYOUT_POSITION_DETAILS_RV_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.position_rv_header, LAYOUT_POSITION_RV_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stop_profit_loss_rv_header, LAYOUT_STOP_PROFIT_LOSS_RV_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_load_day, LAYOUT_TIME_LOAD_DAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_details_rv_header, LAYOUT_TRADE_DETAILS_RV_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_trade_detail_rv_header, LAYOUT_USER_TRADE_DETAIL_RV_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_kline_index, LAYOUT_VIEW_KLINE_INDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_index, LAYOUT_VIEW_TIME_INDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warning_list_rv_header, LAYOUT_WARNING_LIST_RV_HEADER);
    // This is the last of the first 135 pairs. The market_tab put after it is what lets
    // getDataBinder reach case 136; without it, get would return 0 for R.layout.market_tab and the
    // method would return null instead of a MarketTabBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warning_no_list_rv_header, LAYOUT_WARNING_NO_LIST_RV_HEADER);
    // detail
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_tab, LAYOUT_MARKET_TAB);
  }

  /**
   * Returns the one extra mapper this class relies on, the base adapters mapper from the data
   * binding library. The library combines the mappers it collects, so a layout id this class
   * answers with null can still be looked up there. Each call builds a new list holding a new
   * mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the one mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the library class has the same simple name,
    // DataBinderMapperImpl, as this class; importing it would clash with the declaring class's own
    // name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. The layout id is first turned into a local id; 0
   * means the layout is not in the table, and the method returns null without reading the view.
   * Otherwise the root view's tag must be non-null, and the selected case accepts only its exact
   * tag literal. For example, R.layout.a_about gives 1, a tag of "layout/a_about_0" gives new
   * AAboutBinding(component, view), and a tag of "layout/a_about_1" throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default argument returns 0 for any layout id not put in the
    // static block, for instance one that belongs to the dependency mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test is what sends unknown layouts straight to the null return at the end, skipping
    // both the tag check and the switch.
    if(localizedLayoutId > 0) {
      // The tag is read once here and reused by whichever case the switch picks, both for the
      // comparison and for the error message.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so no case below needs its own null test.
      // Even a layout the switch would accept fails here if its root view has no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 136 has a case, and every case either returns a binding or
      // throws. A layout in the table therefore only falls past the switch if a constant is put in
      // the table without a case.
      switch(localizedLayoutId) {
        // Each case has the same shape: the literal is on the left of equals. A tag that is not a
        // String, such as an Integer, simply fails the comparison and reaches the throw, instead
        // of causing a ClassCastException or NullPointerException.
        case  LAYOUT_A_ABOUT: {
          // The _0 suffix must match exactly; "layout/a_about" or "layout/a_about_1" is refused
          // even though it contains the right layout name.
          if ("layout/a_about_0".equals(tag)) {
            return new AAboutBinding(component, view);
          }
          // The message names the layout chosen by the id and echoes the received tag. For
          // example, passing a view tagged "layout/a_main_0" with R.layout.a_about gives "The tag
          // for a_about is invalid. Received: layout/a_main_0".
          throw new IllegalArgumentException("The tag for a_about is invalid. Received: " + tag);
        }
        case LAYOUT_A_ADD_KLINE_PERIOD: {
          if ("layout/a_add_kline_period_0".equals(tag)) {
            return new AAddKlinePeriodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_add_kline_period is invalid. Received: " + tag);
        }
        case LAYOUT_A_ADD_STOP_PROFIT_LOSS: {
          if ("layout/a_add_stop_profit_loss_0".equals(tag)) {
            return new AAddStopProfitLossBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_add_stop_profit_loss is invalid. Received: " + tag);
        }
        case LAYOUT_A_ADD_WARNING: {
          if ("layout/a_add_warning_0".equals(tag)) {
            return new AAddWarningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_add_warning is invalid. Received: " + tag);
        }
        case LAYOUT_A_ALBUM: {
          if ("layout/a_album_0".equals(tag)) {
            return new AAlbumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_album is invalid. Received: " + tag);
        }
        case LAYOUT_A_ANALYSIS_LIST: {
          if ("layout/a_analysis_list_0".equals(tag)) {
            return new AAnalysisListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_analysis_list is invalid. Received: " + tag);
        }
        case LAYOUT_A_AUTH: {
          if ("layout/a_auth_0".equals(tag)) {
            return new AAuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_auth is invalid. Received: " + tag);
        }
        case LAYOUT_A_AUTH_EDIT: {
          if ("layout/a_auth_edit_0".equals(tag)) {
            return new AAuthEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_auth_edit is invalid. Received: " + tag);
        }
        case LAYOUT_A_BANK_HAND_ORDER: {
          if ("layout/a_bank_hand_order_0".equals(tag)) {
            return new ABankHandOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_bank_hand_order is invalid. Received: " + tag);
        }
        case LAYOUT_A_BIND_BANK: {
          if ("layout/a_bind_bank_0".equals(tag)) {
            return new ABindBankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_bind_bank is invalid. Received: " + tag);
        }
        case LAYOUT_A_CHANGE_PASSWORD: {
          if ("layout/a_change_password_0".equals(tag)) {
            return new AChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_change_password is invalid. Received: " + tag);
        }
        case LAYOUT_A_CHANGE_STOP_PROFIT_LOSS: {
          if ("layout/a_change_stop_profit_loss_0".equals(tag)) {
            // SettingsPageBinding is built for a_change_stop_profit_loss.
            // getLayoutId("layout/a_change_stop_profit_loss_0") still leads back here, through
            // R.layout.a_change_stop_profit_loss and local id 12.
            return new SettingsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_change_stop_profit_loss is invalid. Received: " + tag);
        }
        case LAYOUT_A_CHART_SHOW_LINE: {
          if ("layout/a_chart_show_line_0".equals(tag)) {
            return new AChartShowLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_chart_show_line is invalid. Received: " + tag);
        }
        case LAYOUT_A_CHOOSE_COMPANY: {
          if ("layout/a_choose_company_0".equals(tag)) {
            return new AChooseCompanyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_choose_company is invalid. Received: " + tag);
        }
        case LAYOUT_A_CHOOSE_PRICE_SETTING: {
          if ("layout/a_choose_price_setting_0".equals(tag)) {
            return new AChoosePriceSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_choose_price_setting is invalid. Received: " + tag);
        }
        case LAYOUT_A_COMMON_INDEX: {
          if ("layout/a_common_index_0".equals(tag)) {
            return new ACommonIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_common_index is invalid. Received: " + tag);
        }
        case LAYOUT_A_CONDITION_ORDER: {
          if ("layout/a_condition_order_0".equals(tag)) {
            // For a_condition_order the object returned is a ConditionPanelBindingImpl, so callers
            // expecting a class named after the layout must use this type instead.
            return new ConditionPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_condition_order is invalid. Received: " + tag);
        }
        case LAYOUT_A_CONDITION_TRIGGERD_ORDER: {
          if ("layout/a_condition_triggerd_order_0".equals(tag)) {
            return new AConditionTriggerdOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_condition_triggerd_order is invalid. Received: " + tag);
        }
        case LAYOUT_A_CONFIRM_SETTLEMENT: {
          if ("layout/a_confirm_settlement_0".equals(tag)) {
            return new AConfirmSettlementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_confirm_settlement is invalid. Received: " + tag);
        }
        case LAYOUT_A_FINGERPRINT_LOGIN: {
          if ("layout/a_fingerprint_login_0".equals(tag)) {
            return new AFingerprintLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_fingerprint_login is invalid. Received: " + tag);
        }
        case LAYOUT_A_FUTURES_DETAIL: {
          if ("layout/a_futures_detail_0".equals(tag)) {
            return new AFuturesDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_futures_detail is invalid. Received: " + tag);
        }
        case LAYOUT_A_HIS_SETTLEMENT_STATEMENT: {
          if ("layout/a_his_settlement_statement_0".equals(tag)) {
            return new AHisSettlementStatementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_his_settlement_statement is invalid. Received: " + tag);
        }
        case LAYOUT_A_INDEX_PARAMETER: {
          if ("layout/a_index_parameter_0".equals(tag)) {
            return new AIndexParameterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_index_parameter is invalid. Received: " + tag);
        }
        case LAYOUT_A_KLINE_PERIOD: {
          if ("layout/a_kline_period_0".equals(tag)) {
            return new AKlinePeriodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_kline_period is invalid. Received: " + tag);
        }
        case LAYOUT_A_LOGIN: {
          if ("layout/a_login_0".equals(tag)) {
            return new ALoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_login is invalid. Received: " + tag);
        }
        case LAYOUT_A_MAIN: {
          if ("layout/a_main_0".equals(tag)) {
            return new AMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_main is invalid. Received: " + tag);
        }
        case LAYOUT_A_MESSAGE_CENTER: {
          if ("layout/a_message_center_0".equals(tag)) {
            return new AMessageCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_message_center is invalid. Received: " + tag);
        }
        case LAYOUT_A_MESSAGE_DETAIL: {
          if ("layout/a_message_detail_0".equals(tag)) {
            return new AMessageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_message_detail is invalid. Received: " + tag);
        }
        case LAYOUT_A_OPTIONAL_CANTRACT_MANAGE: {
          // The literal keeps the cantract spelling. It must equal both the tag on the layout's
          // root view and the key in InnerLayoutIdLookup, or this check and getLayoutId stop
          // agreeing.
          if ("layout/a_optional_cantract_manage_0".equals(tag)) {
            return new AOptionalCantractManageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_optional_cantract_manage is invalid. Received: " + tag);
        }
        case LAYOUT_A_ORDER_LOTS_SETTING: {
          if ("layout/a_order_lots_setting_0".equals(tag)) {
            return new AOrderLotsSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_order_lots_setting is invalid. Received: " + tag);
        }
        case LAYOUT_A_ORDER_PRICE_SETTING: {
          if ("layout/a_order_price_setting_0".equals(tag)) {
            return new AOrderPriceSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_order_price_setting is invalid. Received: " + tag);
        }
        case LAYOUT_A_OVER_PRICE_INDEX_SETTING: {
          if ("layout/a_over_price_index_setting_0".equals(tag)) {
            return new AOverPriceIndexSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_over_price_index_setting is invalid. Received: " + tag);
        }
        case LAYOUT_A_QUOTE_LOOP_UP: {
          if ("layout/a_quote_loop_up_0".equals(tag)) {
            return new AQuoteLoopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_quote_loop_up is invalid. Received: " + tag);
        }
        case LAYOUT_A_RATE: {
          if ("layout/a_rate_0".equals(tag)) {
            return new ARateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_rate is invalid. Received: " + tag);
        }
        case LAYOUT_A_REMINDE_METHOD_SETTING: {
          if ("layout/a_reminde_method_setting_0".equals(tag)) {
            return new ARemindeMethodSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_reminde_method_setting is invalid. Received: " + tag);
        }
        case LAYOUT_A_REMINDER_SETTING: {
          if ("layout/a_reminder_setting_0".equals(tag)) {
            return new AReminderSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_reminder_setting is invalid. Received: " + tag);
        }
        case LAYOUT_A_RISK_NOTICE: {
          if ("layout/a_risk_notice_0".equals(tag)) {
            return new ARiskNoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_risk_notice is invalid. Received: " + tag);
        }
        case LAYOUT_A_SEARCH: {
          if ("layout/a_search_0".equals(tag)) {
            return new ASearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_search is invalid. Received: " + tag);
        }
        case LAYOUT_A_SETTING: {
          if ("layout/a_setting_0".equals(tag)) {
            return new ASettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_setting is invalid. Received: " + tag);
        }
        case LAYOUT_A_SPLASH: {
          if ("layout/a_splash_0".equals(tag)) {
            return new ASplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_splash is invalid. Received: " + tag);
        }
        case LAYOUT_A_STOP_PROFIT_LOSS: {
          if ("layout/a_stop_profit_loss_0".equals(tag)) {
            return new AStopProfitLossBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_stop_profit_loss is invalid. Received: " + tag);
        }
        case LAYOUT_A_STOP_PROFIT_LOSS_SETTING: {
          if ("layout/a_stop_profit_loss_setting_0".equals(tag)) {
            return new AStopProfitLossSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_stop_profit_loss_setting is invalid. Received: " + tag);
        }
        case LAYOUT_A_TRADE_LOG: {
          if ("layout/a_trade_log_0".equals(tag)) {
            return new ATradeLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_trade_log is invalid. Received: " + tag);
        }
        case LAYOUT_A_UPLOAD_LOG: {
          if ("layout/a_upload_log_0".equals(tag)) {
            return new AUploadLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_upload_log is invalid. Received: " + tag);
        }
        case LAYOUT_A_WARNING_LIST: {
          if ("layout/a_warning_list_0".equals(tag)) {
            return new AWarningListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_warning_list is invalid. Received: " + tag);
        }
        case LAYOUT_A_WEBVIEW: {
          if ("layout/a_webview_0".equals(tag)) {
            return new AWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_webview is invalid. Received: " + tag);
        }
        // Header layouts follow exactly the same exact-tag rule as screens and items; this mapper
        // does nothing different for them.
        case LAYOUT_CONDITION_RV_HEADER: {
          if ("layout/condition_rv_header_0".equals(tag)) {
            return new ConditionRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for condition_rv_header is invalid. Received: " + tag);
        }
        case LAYOUT_ENTRUST_LOAD_RV_HEADER: {
          if ("layout/entrust_load_rv_header_0".equals(tag)) {
            return new EntrustLoadRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for entrust_load_rv_header is invalid. Received: " + tag);
        }
        case LAYOUT_ENTRUST_RV_HEADER: {
          if ("layout/entrust_rv_header_0".equals(tag)) {
            return new EntrustRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for entrust_rv_header is invalid. Received: " + tag);
        }
        // The f_ layouts take local ids 50 to 62, and each accepts only its own _0 tag.
        case LAYOUT_F_ADD_STOP_PROFIT_LOSS: {
          if ("layout/f_add_stop_profit_loss_0".equals(tag)) {
            return new FAddStopProfitLossBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_add_stop_profit_loss is invalid. Received: " + tag);
        }
        case LAYOUT_F_CHOOSE_COMPANY: {
          if ("layout/f_choose_company_0".equals(tag)) {
            return new FChooseCompanyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_choose_company is invalid. Received: " + tag);
        }
        case LAYOUT_F_DAYLINE: {
          if ("layout/f_dayline_0".equals(tag)) {
            return new FDaylineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_dayline is invalid. Received: " + tag);
        }
        case LAYOUT_F_KLINE: {
          if ("layout/f_kline_0".equals(tag)) {
            return new FKlineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_kline is invalid. Received: " + tag);
        }
        case LAYOUT_F_MARKET: {
          if ("layout/f_market_0".equals(tag)) {
            return new FMarketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_market is invalid. Received: " + tag);
        }
        case LAYOUT_F_NO: {
          if ("layout/f_no_0".equals(tag)) {
            return new FNoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_no is invalid. Received: " + tag);
        }
        case LAYOUT_F_ORDER: {
          if ("layout/f_order_0".equals(tag)) {
            return new FOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_order is invalid. Received: " + tag);
        }
        case LAYOUT_F_ORDER_DAY_LINE: {
          if ("layout/f_order_day_line_0".equals(tag)) {
            return new FOrderDayLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_order_day_line is invalid. Received: " + tag);
        }
        case LAYOUT_F_ORDER_KLINE: {
          if ("layout/f_order_kline_0".equals(tag)) {
            return new FOrderKlineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_order_kline is invalid. Received: " + tag);
        }
        case LAYOUT_F_PANKOU: {
          if ("layout/f_pankou_0".equals(tag)) {
            return new FPankouBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_pankou is invalid. Received: " + tag);
        }
        case LAYOUT_F_POSITION: {
          if ("layout/f_position_0".equals(tag)) {
            return new FPositionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_position is invalid. Received: " + tag);
        }
        case LAYOUT_F_STOP_PROFIT_LOSS: {
          if ("layout/f_stop_profit_loss_0".equals(tag)) {
            return new FStopProfitLossBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_stop_profit_loss is invalid. Received: " + tag);
        }
        case LAYOUT_F_TRADE_DETAILS: {
          if ("layout/f_trade_details_0".equals(tag)) {
            return new FTradeDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_trade_details is invalid. Received: " + tag);
        }
        // The item_ layouts take local ids 63 to 99. A view tagged for one item layout but passed
        // with another's id throws here, because the id has already fixed which literal is
        // accepted.
        case LAYOUT_ITEM_ACCOUNT_LIST: {
          if ("layout/item_account_list_0".equals(tag)) {
            return new ItemAccountListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_ADD_KLINE_PERIOD: {
          if ("layout/item_add_kline_period_0".equals(tag)) {
            return new ItemAddKlinePeriodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_kline_period is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_CHOOSE_COMPANY: {
          if ("layout/item_choose_company_0".equals(tag)) {
            return new ItemChooseCompanyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_company is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_COMMON_INDEX: {
          if ("layout/item_common_index_0".equals(tag)) {
            return new ItemCommonIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_index is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_CONDITION_ORDER: {
          if ("layout/item_condition_order_0".equals(tag)) {
            return new ItemConditionOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_condition_order is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_CONTRACT_MANAGER: {
          if ("layout/item_contract_manager_0".equals(tag)) {
            return new ItemContractManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_manager is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_CONTRACT_MANAGER_PRODUCTNAME: {
          if ("layout/item_contract_manager_productname_0".equals(tag)) {
            return new ItemContractManagerProductnameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_manager_productname is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_ENTRUST: {
          if ("layout/item_entrust_0".equals(tag)) {
            return new ItemEntrustBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_entrust is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_ENTRUST_LOAD: {
          if ("layout/item_entrust_load_0".equals(tag)) {
            return new ItemEntrustLoadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_entrust_load is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_INDEX_OVER_PRICE_LEFT: {
          if ("layout/item_index_over_price_left_0".equals(tag)) {
            return new ItemIndexOverPriceLeftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_over_price_left is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_INDEX_OVER_PRICE_RIGHT: {
          if ("layout/item_index_over_price_right_0".equals(tag)) {
            return new ItemIndexOverPriceRightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_over_price_right is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_INDEX_PARAMETER_LEFT: {
          if ("layout/item_index_parameter_left_0".equals(tag)) {
            return new ItemIndexParameterLeftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_parameter_left is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_INDEX_PARAMETER_RIGHT: {
          if ("layout/item_index_parameter_right_0".equals(tag)) {
            return new ItemIndexParameterRightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_parameter_right is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_KLINE_PERIOD: {
          if ("layout/item_kline_period_0".equals(tag)) {
            return new ItemKlinePeriodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kline_period is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_MAIN_DRAWER: {
          if ("layout/item_main_drawer_0".equals(tag)) {
            return new ItemMainDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_drawer is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_MARKET: {
          if ("layout/item_market_0".equals(tag)) {
            return new ItemMarketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_MARKET_BOTTOM: {
          if ("layout/item_market_bottom_0".equals(tag)) {
            return new ItemMarketBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_bottom is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_MESSAGE_CENTER: {
          if ("layout/item_message_center_0".equals(tag)) {
            return new ItemMessageCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_OPTIONAL_CONTRACT_MANAGER: {
          if ("layout/item_optional_contract_manager_0".equals(tag)) {
            // ItemOptionalContractManagerBinding2 is built for item_optional_contract_manager; the
            // tag literal itself has no 2 in it.
            return new ItemOptionalContractManagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_optional_contract_manager is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_ORDER_CLOSE_DETAILS: {
          if ("layout/item_order_close_details_0".equals(tag)) {
            return new ItemOrderCloseDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_close_details is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_ORDER_LOTS_RIGHT: {
          if ("layout/item_order_lots_right_0".equals(tag)) {
            return new ItemOrderLotsRightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_lots_right is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_ORDER_OPTION_CONTRACT: {
          if ("layout/item_order_option_contract_0".equals(tag)) {
            return new ItemOrderOptionContractBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_option_contract is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_POSITION: {
          if ("layout/item_position_0".equals(tag)) {
            return new ItemPositionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_position is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_POSITION_ALL: {
          if ("layout/item_position_all_0".equals(tag)) {
            return new ItemPositionAllBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_position_all is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_POSITION_DETAILS: {
          if ("layout/item_position_details_0".equals(tag)) {
            return new ItemPositionDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_position_details is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_RATE: {
          if ("layout/item_rate_0".equals(tag)) {
            return new ItemRateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rate is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_SEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_STOP_PROFIT_LOSS: {
          if ("layout/item_stop_profit_loss_0".equals(tag)) {
            return new ItemStopProfitLossBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop_profit_loss is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_STOP_PROFIT_LOSS_RIGHT: {
          if ("layout/item_stop_profit_loss_right_0".equals(tag)) {
            return new ItemStopProfitLossRightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop_profit_loss_right is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_TRADE_DETAIL: {
          if ("layout/item_trade_detail_0".equals(tag)) {
            return new ItemTradeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_TRADE_DETAILS_HIS: {
          if ("layout/item_trade_details_his_0".equals(tag)) {
            return new ItemTradeDetailsHisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_details_his is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_TRADE_LOG: {
          if ("layout/item_trade_log_0".equals(tag)) {
            return new ItemTradeLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_log is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_TRADE_LOG_POP: {
          if ("layout/item_trade_log_pop_0".equals(tag)) {
            return new ItemTradeLogPopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_log_pop is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_UPLOAD_LOG: {
          if ("layout/item_upload_log_0".equals(tag)) {
            return new ItemUploadLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_log is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_USER_TRADE_DETAIL: {
          if ("layout/item_user_trade_detail_0".equals(tag)) {
            return new ItemUserTradeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_trade_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_WARNING_LIST: {
          if ("layout/item_warning_list_0".equals(tag)) {
            return new ItemWarningListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_warning_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_WARNING_NO_LIST: {
          if ("layout/item_warning_no_list_0".equals(tag)) {
            return new ItemWarningNoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_warning_no_list is invalid. Received: " + tag);
        }
        case LAYOUT_ORDER_CLOSE_DETAILS_RV_HEADER: {
          if ("layout/order_close_details_rv_header_0".equals(tag)) {
            return new OrderCloseDetailsRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_close_details_rv_header is invalid. Received: " + tag);
        }
        // The pop_ layouts take local ids 101 to 124 and follow the same pattern.
        case LAYOUT_POP_ADD_KLINE_PERIOD: {
          if ("layout/pop_add_kline_period_0".equals(tag)) {
            return new PopAddKlinePeriodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_add_kline_period is invalid. Received: " + tag);
        }
        case LAYOUT_POP_AUTH: {
          if ("layout/pop_auth_0".equals(tag)) {
            return new PopAuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_auth is invalid. Received: " + tag);
        }
        case LAYOUT_POP_CONNDITION: {
          if ("layout/pop_conndition_0".equals(tag)) {
            return new PopConnditionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_conndition is invalid. Received: " + tag);
        }
        case LAYOUT_POP_CONTENT: {
          if ("layout/pop_content_0".equals(tag)) {
            // pop_content yields a PopContentBinding2 when the tag is "layout/pop_content_0".
            return new PopContentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_content is invalid. Received: " + tag);
        }
        case LAYOUT_POP_CONTRACT_EDIT: {
          if ("layout/pop_contract_edit_0".equals(tag)) {
            return new PopContractEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_contract_edit is invalid. Received: " + tag);
        }
        case LAYOUT_POP_DEFAULT: {
          if ("layout/pop_default_0".equals(tag)) {
            return new PopDefaultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_default is invalid. Received: " + tag);
        }
        case LAYOUT_POP_DELETE_CONFIRM: {
          if ("layout/pop_delete_confirm_0".equals(tag)) {
            return new PopDeleteConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_delete_confirm is invalid. Received: " + tag);
        }
        case LAYOUT_POP_DRAW_ANALYSIS: {
          if ("layout/pop_draw_analysis_0".equals(tag)) {
            return new PopDrawAnalysisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_draw_analysis is invalid. Received: " + tag);
        }
        case LAYOUT_POP_DRAW_LIMIT_ORDER: {
          if ("layout/pop_draw_limit_order_0".equals(tag)) {
            return new PopDrawLimitOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_draw_limit_order is invalid. Received: " + tag);
        }
        case LAYOUT_POP_DRAW_LINE_SETTING: {
          if ("layout/pop_draw_line_setting_0".equals(tag)) {
            return new PopDrawLineSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_draw_line_setting is invalid. Received: " + tag);
        }
        case LAYOUT_POP_DRAW_STOPLOSS: {
          if ("layout/pop_draw_stoploss_0".equals(tag)) {
            return new PopDrawStoplossBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_draw_stoploss is invalid. Received: " + tag);
        }
        case LAYOUT_POP_FDZSTIP: {
          if ("layout/pop_fdzstip_0".equals(tag)) {
            return new PopFdzstipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_fdzstip is invalid. Received: " + tag);
        }
        case LAYOUT_POP_KEYBOARD_EDIT: {
          if ("layout/pop_keyboard_edit_0".equals(tag)) {
            return new PopKeyboardEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_keyboard_edit is invalid. Received: " + tag);
        }
        case LAYOUT_POP_KLINE_PERIODS: {
          if ("layout/pop_kline_periods_0".equals(tag)) {
            return new PopKlinePeriodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_kline_periods is invalid. Received: " + tag);
        }
        case LAYOUT_POP_KLINE_SWITCH: {
          if ("layout/pop_kline_switch_0".equals(tag)) {
            return new PopKlineSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_kline_switch is invalid. Received: " + tag);
        }
        case LAYOUT_POP_LOSS_UP: {
          if ("layout/pop_loss_up_0".equals(tag)) {
            return new PopLossUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_loss_up is invalid. Received: " + tag);
        }
        case LAYOUT_POP_MESSAGE: {
          if ("layout/pop_message_0".equals(tag)) {
            return new PopMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_message is invalid. Received: " + tag);
        }
        case LAYOUT_POP_ORDER_OPTION_CONTRACT: {
          if ("layout/pop_order_option_contract_0".equals(tag)) {
            return new PopOrderOptionContractBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_order_option_contract is invalid. Received: " + tag);
        }
        case LAYOUT_POP_SAVE_LINE_TIP: {
          if ("layout/pop_save_line_tip_0".equals(tag)) {
            return new PopSaveLineTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_save_line_tip is invalid. Received: " + tag);
        }
        case LAYOUT_POP_TAB: {
          if ("layout/pop_tab_0".equals(tag)) {
            return new PopTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_tab is invalid. Received: " + tag);
        }
        case LAYOUT_POP_TRADE_LOG: {
          if ("layout/pop_trade_log_0".equals(tag)) {
            return new PopTradeLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_trade_log is invalid. Received: " + tag);
        }
        case LAYOUT_POP_WARNING: {
          if ("layout/pop_warning_0".equals(tag)) {
            return new PopWarningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_warning is invalid. Received: " + tag);
        }
        case LAYOUT_POP_WARNING_DRAW: {
          if ("layout/pop_warning_draw_0".equals(tag)) {
            return new PopWarningDrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_warning_draw is invalid. Received: " + tag);
        }
        case LAYOUT_POP_WS_STATUS: {
          if ("layout/pop_ws_status_0".equals(tag)) {
            return new PopWsStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_ws_status is invalid. Received: " + tag);
        }
        // The remaining header and view layouts take ids 125 to 135 before the market_tab case.
        case LAYOUT_POSITION_ALL_RV_HEADER: {
          if ("layout/position_all_rv_header_0".equals(tag)) {
            return new PositionAllRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for position_all_rv_header is invalid. Received: " + tag);
        }
        case LAYOUT_POSITION_DETAILS_RV_HEADER: {
          if ("layout/position_details_rv_header_0".equals(tag)) {
            return new PositionDetailsRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for position_details_rv_header is invalid. Received: " + tag);
        }
        case LAYOUT_POSITION_RV_HEADER: {
          if ("layout/position_rv_header_0".equals(tag)) {
            return new PositionRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for position_rv_header is invalid. Received: " + tag);
        }
        case LAYOUT_STOP_PROFIT_LOSS_RV_HEADER: {
          if ("layout/stop_profit_loss_rv_header_0".equals(tag)) {
            return new StopProfitLossRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for stop_profit_loss_rv_header is invalid. Received: " + tag);
        }
        case LAYOUT_TIME_LOAD_DAY: {
          if ("layout/time_load_day_0".equals(tag)) {
            return new TimeLoadDayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for time_load_day is invalid. Received: " + tag);
        }
        case LAYOUT_TRADE_DETAILS_RV_HEADER: {
          if ("layout/trade_details_rv_header_0".equals(tag)) {
            return new TradeDetailsRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_details_rv_header is invalid. Received: " + tag);
        }
        case LAYOUT_USER_TRADE_DETAIL_RV_HEADER: {
          if ("layout/user_trade_detail_rv_header_0".equals(tag)) {
            return new UserTradeDetailRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_trade_detail_rv_header is invalid. Received: " + tag);
        }
        case LAYOUT_VIEW_KLINE_INDEX: {
          if ("layout/view_kline_index_0".equals(tag)) {
            return new ViewKlineIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_kline_index is invalid. Received: " + tag);
        }
        case LAYOUT_VIEW_TIME_INDEX: {
          if ("layout/view_time_index_0".equals(tag)) {
            return new ViewTimeIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_time_index is invalid. Received: " + tag);
        }
        case LAYOUT_WARNING_LIST_RV_HEADER: {
          if ("layout/warning_list_rv_header_0".equals(tag)) {
            return new WarningListRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for warning_list_rv_header is invalid. Received: " + tag);
        }
        case LAYOUT_WARNING_NO_LIST_RV_HEADER: {
          // This is the last of the first 135 cases; the market_tab case after it uses local id
          // 136.
          if ("layout/warning_no_list_rv_header_0".equals(tag)) {
            return new WarningNoListRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for warning_no_list_rv_header is invalid. Received: " + tag);
        }
        // detail
        case LAYOUT_MARKET_TAB: {
          // This case is reached only through local id 136, so it depends on the market_tab put in
          // the static block as much as on the case label itself.
          if ("layout/market_tab_0".equals(tag)) {
            return new MarketTabBinding(component, view);
          }
          // The failure is the same as in the other cases: the message names market_tab and echoes
          // the tag that was received.
          throw new IllegalArgumentException("The tag for market_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in the table (local id 0), or when a local id has no case.
    // Returning null rather than throwing lets a caller fall back to another mapper, such as the
    // one from collectDependencies.
    return null;
  }

  /**
   * Handles layouts whose binding would span several root views. Null or empty arrays give null.
   * For a layout in the table, it requires the first view to have a tag and throws
   * RuntimeException if it does not; it then returns null as well. Every call that does not throw
   * therefore returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method; a result of 0 skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here.
    return null;
  }

  /**
   * Reverses getDataBinder's tag check by turning a tag string into a layout resource id. For
   * example, "layout/a_rate_0" gives R.layout.a_rate, which getDataBinder maps to local id 34,
   * whose case accepts that same tag. Null or unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps a null tag from initialising InnerLayoutIdLookup; HashMap.get(null)
    // would have returned null and led to 0 anyway.
    if (tag == null) {
      return 0;
    }
    // This read is the first touch of the nested class, so its static block fills the map on the
    // first call and never again; later calls only do the hash lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes the Integer only when it is non-null; assigning tmpVal straight to an
    // int would throw NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding variable id to its name through InnerBrLookup. Id 0 gives "_all", and any
   * other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No null check is made; the possibly null result is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds binding variable names keyed by id. With one entry, only id 0 resolves. As a nested
   * class it initialises when convertBrIdToString first reads sKeys, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 1 matches the single put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is paired with "_all", so convertBrIdToString(0) returns exactly this string.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout map used only by getLayoutId. Its keys are the same literals each getDataBinder
   * case compares against, so a tag accepted there maps back here to the layout id that leads to
   * that case. Changing a tag in one place without the other breaks that round trip.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity 135 up to a table of 256 buckets, with a resize threshold of 192
     * at the default load factor of 0.75. The 136 puts below therefore fill it without any resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(135);

    static {
      // Keys are distinct strings, so no put replaces another and their order does not matter. The
      // values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/a_about_0", R.layout.a_about);
      sKeys.put("layout/a_add_kline_period_0", R.layout.a_add_kline_period);
      sKeys.put("layout/a_add_stop_profit_loss_0", R.layout.a_add_stop_profit_loss);
      sKeys.put("layout/a_add_warning_0", R.layout.a_add_warning);
      sKeys.put("layout/a_album_0", R.layout.a_album);
      sKeys.put("layout/a_analysis_list_0", R.layout.a_analysis_list);
      sKeys.put("layout/a_auth_0", R.layout.a_auth);
      sKeys.put("layout/a_auth_edit_0", R.layout.a_auth_edit);
      sKeys.put("layout/a_bank_hand_order_0", R.layout.a_bank_hand_order);
      sKeys.put("layout/a_bind_bank_0", R.layout.a_bind_bank);
      sKeys.put("layout/a_change_password_0", R.layout.a_change_password);
      // getLayoutId returns only the resource id, so this entry works the same even though the
      // binding built for this layout is SettingsPageBinding.
      sKeys.put("layout/a_change_stop_profit_loss_0", R.layout.a_change_stop_profit_loss);
      sKeys.put("layout/a_chart_show_line_0", R.layout.a_chart_show_line);
      sKeys.put("layout/a_choose_company_0", R.layout.a_choose_company);
      sKeys.put("layout/a_choose_price_setting_0", R.layout.a_choose_price_setting);
      sKeys.put("layout/a_common_index_0", R.layout.a_common_index);
      sKeys.put("layout/a_condition_order_0", R.layout.a_condition_order);
      sKeys.put("layout/a_condition_triggerd_order_0", R.layout.a_condition_triggerd_order);
      sKeys.put("layout/a_confirm_settlement_0", R.layout.a_confirm_settlement);
      sKeys.put("layout/a_fingerprint_login_0", R.layout.a_fingerprint_login);
      sKeys.put("layout/a_futures_detail_0", R.layout.a_futures_detail);
      sKeys.put("layout/a_his_settlement_statement_0", R.layout.a_his_settlement_statement);
      sKeys.put("layout/a_index_parameter_0", R.layout.a_index_parameter);
      sKeys.put("layout/a_kline_period_0", R.layout.a_kline_period);
      sKeys.put("layout/a_login_0", R.layout.a_login);
      sKeys.put("layout/a_main_0", R.layout.a_main);
      sKeys.put("layout/a_message_center_0", R.layout.a_message_center);
      sKeys.put("layout/a_message_detail_0", R.layout.a_message_detail);
      // The cantract spelling in this key must equal the tag literal in getDataBinder's case for
      // the same layout.
      sKeys.put("layout/a_optional_cantract_manage_0", R.layout.a_optional_cantract_manage);
      sKeys.put("layout/a_order_lots_setting_0", R.layout.a_order_lots_setting);
      sKeys.put("layout/a_order_price_setting_0", R.layout.a_order_price_setting);
      sKeys.put("layout/a_over_price_index_setting_0", R.layout.a_over_price_index_setting);
      sKeys.put("layout/a_quote_loop_up_0", R.layout.a_quote_loop_up);
      sKeys.put("layout/a_rate_0", R.layout.a_rate);
      sKeys.put("layout/a_reminde_method_setting_0", R.layout.a_reminde_method_setting);
      sKeys.put("layout/a_reminder_setting_0", R.layout.a_reminder_setting);
      sKeys.put("layout/a_risk_notice_0", R.layout.a_risk_notice);
      sKeys.put("layout/a_search_0", R.layout.a_search);
      sKeys.put("layout/a_setting_0", R.layout.a_setting);
      sKeys.put("layout/a_splash_0", R.layout.a_splash);
      sKeys.put("layout/a_stop_profit_loss_0", R.layout.a_stop_profit_loss);
      sKeys.put("layout/a_stop_profit_loss_setting_0", R.layout.a_stop_profit_loss_setting);
      sKeys.put("layout/a_trade_log_0", R.layout.a_trade_log);
      sKeys.put("layout/a_upload_log_0", R.layout.a_upload_log);
      sKeys.put("layout/a_warning_list_0", R.layout.a_warning_list);
      sKeys.put("layout/a_webview_0", R.layout.a_webview);
      sKeys.put("layout/condition_rv_header_0", R.layout.condition_rv_header);
      sKeys.put("layout/entrust_load_rv_header_0", R.layout.entrust_load_rv_header);
      sKeys.put("layout/entrust_rv_header_0", R.layout.entrust_rv_header);
      sKeys.put("layout/f_add_stop_profit_loss_0", R.layout.f_add_stop_profit_loss);
      sKeys.put("layout/f_choose_company_0", R.layout.f_choose_company);
      sKeys.put("layout/f_dayline_0", R.layout.f_dayline);
      sKeys.put("layout/f_kline_0", R.layout.f_kline);
      sKeys.put("layout/f_market_0", R.layout.f_market);
      sKeys.put("layout/f_no_0", R.layout.f_no);
      sKeys.put("layout/f_order_0", R.layout.f_order);
      sKeys.put("layout/f_order_day_line_0", R.layout.f_order_day_line);
      sKeys.put("layout/f_order_kline_0", R.layout.f_order_kline);
      sKeys.put("layout/f_pankou_0", R.layout.f_pankou);
      sKeys.put("layout/f_position_0", R.layout.f_position);
      sKeys.put("layout/f_stop_profit_loss_0", R.layout.f_stop_profit_loss);
      sKeys.put("layout/f_trade_details_0", R.layout.f_trade_details);
      sKeys.put("layout/item_account_list_0", R.layout.item_account_list);
      sKeys.put("layout/item_add_kline_period_0", R.layout.item_add_kline_period);
      sKeys.put("layout/item_choose_company_0", R.layout.item_choose_company);
      sKeys.put("layout/item_common_index_0", R.layout.item_common_index);
      sKeys.put("layout/item_condition_order_0", R.layout.item_condition_order);
      sKeys.put("layout/item_contract_manager_0", R.layout.item_contract_manager);
      sKeys.put("layout/item_contract_manager_productname_0", R.layout.item_contract_manager_productname);
      sKeys.put("layout/item_entrust_0", R.layout.item_entrust);
      sKeys.put("layout/item_entrust_load_0", R.layout.item_entrust_load);
      sKeys.put("layout/item_index_over_price_left_0", R.layout.item_index_over_price_left);
      sKeys.put("layout/item_index_over_price_right_0", R.layout.item_index_over_price_right);
      sKeys.put("layout/item_index_parameter_left_0", R.layout.item_index_parameter_left);
      sKeys.put("layout/item_index_parameter_right_0", R.layout.item_index_parameter_right);
      sKeys.put("layout/item_kline_period_0", R.layout.item_kline_period);
      sKeys.put("layout/item_main_drawer_0", R.layout.item_main_drawer);
      sKeys.put("layout/item_market_0", R.layout.item_market);
      sKeys.put("layout/item_market_bottom_0", R.layout.item_market_bottom);
      sKeys.put("layout/item_message_center_0", R.layout.item_message_center);
      // This key resolves to item_optional_contract_manager; the 2 in its binding class name plays
      // no part in the lookup.
      sKeys.put("layout/item_optional_contract_manager_0", R.layout.item_optional_contract_manager);
      sKeys.put("layout/item_order_close_details_0", R.layout.item_order_close_details);
      sKeys.put("layout/item_order_lots_right_0", R.layout.item_order_lots_right);
      sKeys.put("layout/item_order_option_contract_0", R.layout.item_order_option_contract);
      sKeys.put("layout/item_position_0", R.layout.item_position);
      sKeys.put("layout/item_position_all_0", R.layout.item_position_all);
      sKeys.put("layout/item_position_details_0", R.layout.item_position_details);
      sKeys.put("layout/item_rate_0", R.layout.item_rate);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_stop_profit_loss_0", R.layout.item_stop_profit_loss);
      sKeys.put("layout/item_stop_profit_loss_right_0", R.layout.item_stop_profit_loss_right);
      sKeys.put("layout/item_trade_detail_0", R.layout.item_trade_detail);
      sKeys.put("layout/item_trade_details_his_0", R.layout.item_trade_details_his);
      sKeys.put("layout/item_trade_log_0", R.layout.item_trade_log);
      sKeys.put("layout/item_trade_log_pop_0", R.layout.item_trade_log_pop);
      sKeys.put("layout/item_upload_log_0", R.layout.item_upload_log);
      sKeys.put("layout/item_user_trade_detail_0", R.layout.item_user_trade_detail);
      sKeys.put("layout/item_warning_list_0", R.layout.item_warning_list);
      sKeys.put("layout/item_warning_no_list_0", R.layout.item_warning_no_list);
      sKeys.put("layout/order_close_details_rv_header_0", R.layout.order_close_details_rv_header);
      sKeys.put("layout/pop_add_kline_period_0", R.layout.pop_add_kline_period);
      sKeys.put("layout/pop_auth_0", R.layout.pop_auth);
      sKeys.put("layout/pop_conndition_0", R.layout.pop_conndition);
      sKeys.put("layout/pop_content_0", R.layout.pop_content);
      sKeys.put("layout/pop_contract_edit_0", R.layout.pop_contract_edit);
      sKeys.put("layout/pop_default_0", R.layout.pop_default);
      sKeys.put("layout/pop_delete_confirm_0", R.layout.pop_delete_confirm);
      sKeys.put("layout/pop_draw_analysis_0", R.layout.pop_draw_analysis);
      sKeys.put("layout/pop_draw_limit_order_0", R.layout.pop_draw_limit_order);
      sKeys.put("layout/pop_draw_line_setting_0", R.layout.pop_draw_line_setting);
      sKeys.put("layout/pop_draw_stoploss_0", R.layout.pop_draw_stoploss);
      sKeys.put("layout/pop_fdzstip_0", R.layout.pop_fdzstip);
      sKeys.put("layout/pop_keyboard_edit_0", R.layout.pop_keyboard_edit);
      sKeys.put("layout/pop_kline_periods_0", R.layout.pop_kline_periods);
      sKeys.put("layout/pop_kline_switch_0", R.layout.pop_kline_switch);
      sKeys.put("layout/pop_loss_up_0", R.layout.pop_loss_up);
      sKeys.put("layout/pop_message_0", R.layout.pop_message);
      sKeys.put("layout/pop_order_option_contract_0", R.layout.pop_order_option_contract);
      sKeys.put("layout/pop_save_line_tip_0", R.layout.pop_save_line_tip);
      sKeys.put("layout/pop_tab_0", R.layout.pop_tab);
      sKeys.put("layout/pop_trade_log_0", R.layout.pop_trade_log);
      sKeys.put("layout/pop_warning_0", R.layout.pop_warning);
      sKeys.put("layout/pop_warning_draw_0", R.layout.pop_warning_draw);
      sKeys.put("layout/pop_ws_status_0", R.layout.pop_ws_status);
      sKeys.put("layout/position_all_rv_header_0", R.layout.position_all_rv_header);
      sKeys.put("layout/position_details_rv_header_0", R.layout.position_details_rv_header);
      sKeys.put("layout/position_rv_header_0", R.layout.position_rv_header);
      sKeys.put("layout/stop_profit_loss_rv_header_0", R.layout.stop_profit_loss_rv_header);
      sKeys.put("layout/time_load_day_0", R.layout.time_load_day);
      sKeys.put("layout/trade_details_rv_header_0", R.layout.trade_details_rv_header);
      sKeys.put("layout/user_trade_detail_rv_header_0", R.layout.user_trade_detail_rv_header);
      sKeys.put("layout/view_kline_index_0", R.layout.view_kline_index);
      sKeys.put("layout/view_time_index_0", R.layout.view_time_index);
      sKeys.put("layout/warning_list_rv_header_0", R.layout.warning_list_rv_header);
      // After this line, getLayoutId("layout/market_tab_0") resolves only because of the entry
      // that follows; without it, that call would return 0.
      sKeys.put("layout/warning_no_list_rv_header_0", R.layout.warning_no_list_rv_header);
      // detail
      sKeys.put("layout/market_tab_0", R.layout.market_tab);
    }
  }
}
