/*
 * Groups app-wide constants into nested interfaces, each backed by a final holder class with a
 * private constructor and one static instance. Each interface field copies its holder's
 * compile-time constant, so AppConstants.RequestParamKeys.nameKey and
 * RequestParamKeys.RequestParamKeysHolder.nameKey give the same value. The top-level timeout
 * fields follow the same pattern directly on AppConstants.
 */
package com.peltalix.www.app;

import org.jetbrains.annotations.NotNull;

/**
 * 全局常量集合。
 */
public interface AppConstants {
    /**
     * The private constructor means the static instance below is the only one that can exist.
     */
    final class TimeoutValues {
        /**
         * 5_000L and 25_000L are milliseconds, so 5 seconds and 25 seconds; the L suffix keeps
         * them long.
         */
        public static final long shortTimeoutMs = 5_000L;
        public static final long longTimeoutMs = 25_000L;

        private TimeoutValues() {}

        static final TimeoutValues instance = new TimeoutValues();
    }

    /**
     * Interface fields are implicitly public static final, and these copy compile-time constants,
     * so javac inlines the values into callers and a change needs those callers recompiled.
     */
    long shortTimeoutMs = TimeoutValues.shortTimeoutMs;
    long longTimeoutMs = TimeoutValues.longTimeoutMs;
    /**
     * Makes the holder's package-private instance reachable from outside the package through the
     * interface.
     */
    @NotNull TimeoutValues timeouts = TimeoutValues.instance;

    interface RequestParamKeys {
        final class RequestParamKeysHolder {
            public static final String indexKey = "index";
            public static final String nameKey = "name";
            public static final String loginNameKey = "loginName";
            public static final String loginSourceKey = "loginSource";
            public static final String passwordKey = "password";
            public static final String macKey = "mac";
            public static final String typeKey = "type";
            public static final String contractIdKey = "contractId";
            public static final String isMainConnectionKey = "isMainConnection";
            public static final String dataKey = "data";
            public static final String beanKey = "bean";
            public static final String exchangeIdKey = "exchangeId";

            private RequestParamKeysHolder() {}

            static final RequestParamKeysHolder instance = new RequestParamKeysHolder();
        }

        @NotNull String indexKey = RequestParamKeysHolder.indexKey;
        @NotNull String nameKey = RequestParamKeysHolder.nameKey;
        @NotNull String loginNameKey = RequestParamKeysHolder.loginNameKey;
        @NotNull String loginSourceKey = RequestParamKeysHolder.loginSourceKey;
        @NotNull String passwordKey = RequestParamKeysHolder.passwordKey;
        @NotNull String macKey = RequestParamKeysHolder.macKey;
        /**
         * typeKey here and in ImageSelectKeys both hold "type", and both interfaces declare
         * instance, so a class implementing both must qualify those names or javac reports them as
         * ambiguous.
         */
        @NotNull String typeKey = RequestParamKeysHolder.typeKey;
        @NotNull String contractIdKey = RequestParamKeysHolder.contractIdKey;
        @NotNull String isMainConnectionKey = RequestParamKeysHolder.isMainConnectionKey;
        @NotNull String dataKey = RequestParamKeysHolder.dataKey;
        @NotNull String beanKey = RequestParamKeysHolder.beanKey;
        @NotNull String exchangeIdKey = RequestParamKeysHolder.exchangeIdKey;
        @NotNull RequestParamKeysHolder instance = RequestParamKeysHolder.instance;
    }

    /**
     * 状态码常量命名空间。
     *
     */
    interface StatusCodes {
        final class StatusCodesHolder {
            public static final int status111 = 111;
            public static final int status222 = 222;
            public static final int status333 = 333;
            public static final int status444 = 444;
            /**
             * statusOk is 200 while ErrorCodes.codeOk is 0, so compare a code only with the
             * constant from its own group.
             */
            public static final int statusOk = 200;

            private StatusCodesHolder() {}

            static final StatusCodesHolder instance = new StatusCodesHolder();
        }

        /**
         * Each value equals the digits in its name; for example, status333 is 333.
         */
        int status111 = StatusCodesHolder.status111;
        int status222 = StatusCodesHolder.status222;
        int status333 = StatusCodesHolder.status333;
        int status444 = StatusCodesHolder.status444;
        int statusOk = StatusCodesHolder.statusOk;
        @NotNull StatusCodesHolder instance = StatusCodesHolder.instance;
    }

    /**
     * 错误码常量命名空间。
     *
     */
    interface ErrorCodes {
        /**
         * Same shape as the other groups: final class, private constructor, one static instance.
         */
        final class ErrorCodesHolder {
            public static final int codeOk = 0;
            /**
             * codeFailure is -1, the only negative constant in this file.
             */
            public static final int codeFailure = -1;

            private ErrorCodesHolder() {}

            static final ErrorCodesHolder instance = new ErrorCodesHolder();
        }

        int codeOk = ErrorCodesHolder.codeOk;
        int codeFailure = ErrorCodesHolder.codeFailure;
        @NotNull ErrorCodesHolder instance = ErrorCodesHolder.instance;
    }

    /** 功能开关（Feature Flags）命名空间。 */
    interface FeatureFlags {
        final class FeatureFlagsHolder {
            /**
             * Both flags are false compile-time constants, so javac can drop if (featureFlagOne)
             * blocks in callers; flipping one takes a rebuild, not a runtime change.
             */
            public static final boolean featureFlagOne = false;
            public static final boolean featureFlagTwo = false;

            private FeatureFlagsHolder() {}

            static final FeatureFlagsHolder instance = new FeatureFlagsHolder();
        }

        boolean featureFlagOne = FeatureFlagsHolder.featureFlagOne;
        boolean featureFlagTwo = FeatureFlagsHolder.featureFlagTwo;
        @NotNull FeatureFlagsHolder instance = FeatureFlagsHolder.instance;
    }

    interface ImageSelectKeys {
        final class ImageSelectKeysHolder {
            public static final String albumKey = "album";
            public static final String selectedImageKey = "selectedImage";
            /**
             * Unlike the other camelCase values, this key is the snake_case string
             * select_image_num.
             */
            public static final String selectImageNumKey = "select_image_num";
            public static final String isAddFilterKey = "isAddFilter";
            public static final String typeKey = "type";

            private ImageSelectKeysHolder() {}

            static final ImageSelectKeysHolder instance = new ImageSelectKeysHolder();
        }

        @NotNull String albumKey = ImageSelectKeysHolder.albumKey;
        @NotNull String selectedImageKey = ImageSelectKeysHolder.selectedImageKey;
        @NotNull String selectImageNumKey = ImageSelectKeysHolder.selectImageNumKey;
        @NotNull String isAddFilterKey = ImageSelectKeysHolder.isAddFilterKey;
        @NotNull String typeKey = ImageSelectKeysHolder.typeKey;
        @NotNull ImageSelectKeysHolder instance = ImageSelectKeysHolder.instance;
    }

    interface PreferenceKeys {
        final class PreferenceKeysHolder {
            /**
             * Changing one of these strings leaves data saved under the old name unreachable.
             */
            public static final String deviceTokenKey = "deviceToken";
            public static final String popupShownDateKey = "popupShownDate";
            public static final String oldRiskNoticeKey = "oldRiskNotice";
            public static final String messageCountKey = "messageCount";

            private PreferenceKeysHolder() {}

            static final PreferenceKeysHolder instance = new PreferenceKeysHolder();
        }

        @NotNull String deviceTokenKey = PreferenceKeysHolder.deviceTokenKey;
        @NotNull String popupShownDateKey = PreferenceKeysHolder.popupShownDateKey;
        @NotNull String oldRiskNoticeKey = PreferenceKeysHolder.oldRiskNoticeKey;
        @NotNull String messageCountKey = PreferenceKeysHolder.messageCountKey;
        @NotNull PreferenceKeysHolder instance = PreferenceKeysHolder.instance;
    }
}
