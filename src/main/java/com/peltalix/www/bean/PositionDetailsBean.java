/*
 * Holds one day's settlement statement as plain mutable JavaBean properties: a nested funds object
 * plus four lists of position, summary, fill and closing-fill rows. Every accessor only reads or
 * writes its field, with no checks or copies. So each value is null until it is set, and each list
 * is shared by reference with whoever set it.
 */
package com.peltalix.www.bean;

import java.util.List;

/**
 * A settlement statement of one day: the account's funds, and its position, position-summary,
 * fill and closing-fill lines. Written in Java because callers read userFund both as a property
 * and as getUserFund().
 */
public class PositionDetailsBean {
    /**
     * Null until setUserFund is called, so readers of getUserFund must allow for null.
     */
    private UserFundBean userFund;
    private String userLoginName;
    /**
     * Kept as the text it was set with; nothing here checks or parses its format.
     */
    private String createTime;
    /**
     * The four lists are kept as given, possibly null or empty; nothing here sorts, filters or
     * merges them.
     */
    private List<PositionRecord> positionRecordList;
    private List<PositionCollect> positionCollectList;
    private List<DealRecord> dealRecordList;
    private List<OffsetDealRecord> offsetDealRecordList;

    public UserFundBean getUserFund() {
        return userFund;
    }

    public void setUserFund(UserFundBean userFund) {
        this.userFund = userFund;
    }

    public String getUserLoginName() {
        return userLoginName;
    }

    public void setUserLoginName(String userLoginName) {
        this.userLoginName = userLoginName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Hands back the stored list itself, so edits made through it change this statement.
     */
    public List<PositionRecord> getPositionRecordList() {
        return positionRecordList;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list show here
     * too.
     */
    public void setPositionRecordList(List<PositionRecord> positionRecordList) {
        this.positionRecordList = positionRecordList;
    }

    public List<PositionCollect> getPositionCollectList() {
        return positionCollectList;
    }

    public void setPositionCollectList(List<PositionCollect> positionCollectList) {
        this.positionCollectList = positionCollectList;
    }

    /**
     * Same sharing rule as the other list getters: no copy is made.
     */
    public List<DealRecord> getDealRecordList() {
        return dealRecordList;
    }

    public void setDealRecordList(List<DealRecord> dealRecordList) {
        this.dealRecordList = dealRecordList;
    }

    public List<OffsetDealRecord> getOffsetDealRecordList() {
        return offsetDealRecordList;
    }

    public void setOffsetDealRecordList(List<OffsetDealRecord> offsetDealRecordList) {
        this.offsetDealRecordList = offsetDealRecordList;
    }

    /**
     * The account's funds on that day; amounts come as text and are shown as they are.
     */
    public static class UserFundBean {
        private String baseCurrency;
        private String yesterdayEquity;
        private String todayOutMoney;
        private String todayInMoney;
        private String offsetGainLoss;
        private String basePositionGainLoss;
        private String systemFee;
        private String dynamicEquity;
        private String systemMargin;
        /**
         * Like the other amounts, it is never computed from the fields around it; each value is
         * independent of the others.
         */
        private String availableFund;
        private String riskDegree;

        public String getBaseCurrency() {
            return baseCurrency;
        }

        public void setBaseCurrency(String baseCurrency) {
            this.baseCurrency = baseCurrency;
        }

        public String getYesterdayEquity() {
            return yesterdayEquity;
        }

        public void setYesterdayEquity(String yesterdayEquity) {
            this.yesterdayEquity = yesterdayEquity;
        }

        public String getTodayOutMoney() {
            return todayOutMoney;
        }

        public void setTodayOutMoney(String todayOutMoney) {
            this.todayOutMoney = todayOutMoney;
        }

        public String getTodayInMoney() {
            return todayInMoney;
        }

        public void setTodayInMoney(String todayInMoney) {
            this.todayInMoney = todayInMoney;
        }

        public String getOffsetGainLoss() {
            return offsetGainLoss;
        }

        public void setOffsetGainLoss(String offsetGainLoss) {
            this.offsetGainLoss = offsetGainLoss;
        }

        public String getBasePositionGainLoss() {
            return basePositionGainLoss;
        }

        public void setBasePositionGainLoss(String basePositionGainLoss) {
            this.basePositionGainLoss = basePositionGainLoss;
        }

        public String getSystemFee() {
            return systemFee;
        }

        public void setSystemFee(String systemFee) {
            this.systemFee = systemFee;
        }

        public String getDynamicEquity() {
            return dynamicEquity;
        }

        public void setDynamicEquity(String dynamicEquity) {
            this.dynamicEquity = dynamicEquity;
        }

        public String getSystemMargin() {
            return systemMargin;
        }

        public void setSystemMargin(String systemMargin) {
            this.systemMargin = systemMargin;
        }

        public String getAvailableFund() {
            return availableFund;
        }

        public void setAvailableFund(String availableFund) {
            this.availableFund = availableFund;
        }

        /**
         * Returned as text; a caller that needs a number must parse it and handle null itself.
         */
        public String getRiskDegree() {
            return riskDegree;
        }

        /**
         * Stores the value without range or format checks.
         */
        public void setRiskDegree(String riskDegree) {
            this.riskDegree = riskDegree;
        }
    }
}
