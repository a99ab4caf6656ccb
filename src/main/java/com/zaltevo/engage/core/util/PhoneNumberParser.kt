/*
 * Turns phone-number strings into E.164 text and compares two numbers, using libphonenumber's
 * PhoneNumberUtil, which is created on first use and kept in phoneNumberUtil. parse needs a
 * default region for numbers written without a leading plus. getDefaultRegion tries the SIM
 * country, then the network country, then a region looked up from the mobile country code (MCC),
 * and finally "ZZ". The MCC comes from a CDMA system property or from the resource configuration,
 * and the MCC lookup table is filled into IntStringMaps the first time it is found empty. The two
 * match methods differ in how they treat NSN matches.
 */
package com.zaltevo.engage.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.zaltevo.engage.core.util.log.L
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/*
 * Wrapper around libphonenumber's PhoneNumberUtil
 */
internal object PhoneNumberParser {

    /**
     * Strips every non-digit and then leading zeros from both numbers, and returns true when the
     * shorter digit string is the tail of the longer one. For example, "+1 (415) 555-0100" gives
     * "14155550100" and "0415 555 0100" gives "4155550100". The first is not shorter, so its last
     * 10 digits are compared with the second, and they match.
     */
    private fun containsAtEnd(
        number1: String,
        number2: String,
    ): Boolean {
        val numericNumber1 = number1.filter { it.isDigit() }.dropWhile { it == '0' }
        val numericNumber2 = number2.filter { it.isDigit() }.dropWhile { it == '0' }
        return if (numericNumber1.length < numericNumber2.length) {
            numericNumber1 == numericNumber2.takeLast(numericNumber1.length)
        } else {
            numericNumber1.takeLast(numericNumber2.length) == numericNumber2
        }
    }

    /**
     * Region code used when no SIM, network or MCC source yields a region. With it, libphonenumber
     * can parse only numbers written with a leading plus and country code.
     */
    private const val REGION_UNKNOWN = "ZZ"

    /**
     * Built once by getPhoneNumberUtil and then reused by every public method.
     */
    private var phoneNumberUtil: PhoneNumberUtil? = null

    @SuppressLint("HardwareIds")
    private fun getDefaultRegion(context: Context): String {
        // Each source is tried in order and the first non-null one wins. The two ISO getters turn
        // blank values into null so that the chain moves on. TelephonyManager reports lowercase
        // codes, and parse uppercases whatever comes back.
        val tm = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)
            as TelephonyManager
        return getSimCountryIso(tm)
            ?: getNetworkCountryIso(tm)
            ?: getMccToRegionIso(context, tm)
            ?: REGION_UNKNOWN
    }

    @SuppressLint("HardwareIds")
    private fun getMcc(context: Context, telephonyManager: TelephonyManager): Int {
        // Only CDMA phones read the home operator property. Every other phone type, and any
        // failure on the CDMA path, uses the MCC from the resource configuration.
        return when (telephonyManager.phoneType) {
            TelephonyManager.PHONE_TYPE_CDMA ->
                try {
                    // Read the CDMA home operator through the hidden SystemProperties API
                    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
                    val spClass = Class.forName("android.os.SystemProperties")
                    // Because the lookup goes through reflection, a missing class, a missing
                    // method or a failed cast lands in the catch below.
                    val method = spClass.getMethod("get", String::class.java)
                    val mccString =
                        method.invoke(spClass, "ro.cdma.home.operator.numeric") as String
                    // The first three characters of the numeric operator string are taken as the
                    // MCC, so "310260" gives 310. A string shorter than three characters, or a
                    // non-numeric one, throws and falls back to the configuration MCC.
                    mccString.substring(0, 3).toInt()
                } catch (t: Throwable) {
                    L.e("region not found for cdma phone type")
                    getMccFromConfig(context)
                }

            else -> getMccFromConfig(context)
        }
    }

    private fun getMccFromConfig(context: Context): Int {
        // Configuration.mcc is 0 when the system has no MCC. 0 is not a key in the lookup table,
        // so the region lookup then returns null.
        return context.applicationContext.resources.configuration.mcc
    }

    private fun getMccToRegionIso(context: Context, tm: TelephonyManager? = null): String? {
        // getDefaultRegion passes its TelephonyManager in, so the service is fetched again only
        // when a caller supplies none.
        val telephonyManager =
            tm ?: context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)
                as TelephonyManager
        val mcc = getMcc(context, telephonyManager)
        // IntStringMaps.primaryStrings is shared state. The emptiness check fills it on the first
        // call that finds it empty, and later calls only look up the MCC.
        val stringMap = IntStringMaps.primaryStrings
        if (stringMap.isEmpty()) {
            val secondaryStringMap = IntStringMaps.secondaryStrings
            // The secondary map receives its own two-letter value for a subset of the MCC keys
            // that are also written to the primary map below. This method reads only the primary
            // map.
            secondaryStringMap[225] = "it"
            secondaryStringMap[228] = "de"
            secondaryStringMap[230] = "cs"
            secondaryStringMap[232] = "de"
            secondaryStringMap[234] = "en"
            secondaryStringMap[235] = "en"
            secondaryStringMap[272] = "en"
            secondaryStringMap[310] = "en"
            secondaryStringMap[311] = "en"
            secondaryStringMap[312] = "en"
            secondaryStringMap[313] = "en"
            secondaryStringMap[314] = "en"
            secondaryStringMap[315] = "en"
            secondaryStringMap[316] = "en"
            secondaryStringMap[440] = "ja"
            secondaryStringMap[441] = "ja"
            secondaryStringMap[450] = "ko"
            secondaryStringMap[460] = "zh"
            secondaryStringMap[461] = "zh"
            secondaryStringMap[505] = "en"
            secondaryStringMap[525] = "en"
            secondaryStringMap[530] = "en"
            secondaryStringMap[655] = "en"
            // Keys are MCCs and values are lowercase two-letter region codes. Several MCCs can
            // share one region, as 310 through 316 all map to "us".
            stringMap[225] = "va"
            stringMap[228] = "ch"
            stringMap[230] = "cz"
            stringMap[232] = "at"
            stringMap[234] = "gb"
            stringMap[235] = "gb"
            stringMap[272] = "ie"
            stringMap[310] = "us"
            stringMap[311] = "us"
            stringMap[312] = "us"
            stringMap[313] = "us"
            stringMap[314] = "us"
            stringMap[315] = "us"
            stringMap[316] = "us"
            stringMap[440] = "jp"
            stringMap[441] = "jp"
            stringMap[450] = "kr"
            stringMap[460] = "cn"
            stringMap[461] = "cn"
            stringMap[505] = "au"
            stringMap[525] = "sg"
            stringMap[530] = "nz"
            stringMap[655] = "za"
            // Keys from here on are written only to the primary map, not to the secondary one.
            stringMap[202] = "gr"
            stringMap[204] = "nl"
            stringMap[206] = "be"
            stringMap[208] = "fr"
            stringMap[212] = "mc"
            stringMap[213] = "ad"
            stringMap[214] = "es"
            stringMap[216] = "hu"
            stringMap[218] = "ba"
            stringMap[219] = "hr"
            stringMap[220] = "rs"
            stringMap[222] = "it"
            stringMap[226] = "ro"
            stringMap[231] = "sk"
            stringMap[238] = "dk"
            stringMap[240] = "se"
            stringMap[242] = "no"
            stringMap[244] = "fi"
            stringMap[246] = "lt"
            stringMap[247] = "lv"
            stringMap[248] = "ee"
            stringMap[250] = "ru"
            stringMap[255] = "ua"
            stringMap[257] = "by"
            stringMap[259] = "md"
            stringMap[260] = "pl"
            stringMap[262] = "de"
            stringMap[266] = "gi"
            stringMap[268] = "pt"
            stringMap[270] = "lu"
            stringMap[274] = "is"
            stringMap[276] = "al"
            stringMap[278] = "mt"
            stringMap[280] = "cy"
            stringMap[282] = "ge"
            stringMap[283] = "am"
            stringMap[284] = "bg"
            stringMap[286] = "tr"
            stringMap[288] = "fo"
            stringMap[289] = "ge"
            stringMap[290] = "gl"
            stringMap[292] = "sm"
            stringMap[293] = "si"
            stringMap[294] = "mk"
            stringMap[295] = "li"
            stringMap[297] = "me"
            stringMap[302] = "ca"
            stringMap[308] = "pm"
            stringMap[330] = "pr"
            stringMap[332] = "vi"
            stringMap[334] = "mx"
            stringMap[338] = "jm"
            stringMap[340] = "gp"
            stringMap[342] = "bb"
            stringMap[344] = "ag"
            stringMap[346] = "ky"
            stringMap[348] = "vg"
            stringMap[350] = "bm"
            stringMap[352] = "gd"
            stringMap[354] = "ms"
            stringMap[356] = "kn"
            stringMap[358] = "lc"
            stringMap[360] = "vc"
            stringMap[362] = "cw"
            stringMap[363] = "aw"
            stringMap[364] = "bs"
            stringMap[365] = "ai"
            stringMap[366] = "dm"
            stringMap[368] = "cu"
            stringMap[370] = "do"
            stringMap[372] = "ht"
            stringMap[374] = "tt"
            stringMap[376] = "tc"
            stringMap[400] = "az"
            stringMap[401] = "kz"
            stringMap[402] = "bt"
            stringMap[404] = "in"
            stringMap[405] = "in"
            stringMap[410] = "pk"
            stringMap[412] = "af"
            stringMap[413] = "lk"
            stringMap[414] = "mm"
            stringMap[415] = "lb"
            stringMap[416] = "jo"
            stringMap[417] = "sy"
            stringMap[418] = "iq"
            stringMap[419] = "kw"
            stringMap[420] = "sa"
            stringMap[421] = "ye"
            stringMap[422] = "om"
            stringMap[423] = "ps"
            stringMap[424] = "ae"
            stringMap[425] = "il"
            stringMap[426] = "bh"
            stringMap[427] = "qa"
            stringMap[428] = "mn"
            stringMap[429] = "np"
            stringMap[430] = "ae"
            stringMap[431] = "ae"
            stringMap[432] = "ir"
            stringMap[434] = "uz"
            stringMap[436] = "tj"
            stringMap[437] = "kg"
            stringMap[438] = "tm"
            stringMap[452] = "vn"
            stringMap[454] = "hk"
            stringMap[455] = "mo"
            stringMap[456] = "kh"
            stringMap[457] = "la"
            stringMap[466] = "tw"
            stringMap[467] = "kp"
            stringMap[470] = "bd"
            stringMap[472] = "mv"
            stringMap[502] = "my"
            stringMap[510] = "id"
            stringMap[514] = "tl"
            stringMap[515] = "ph"
            stringMap[520] = "th"
            stringMap[528] = "bn"
            stringMap[534] = "mp"
            stringMap[535] = "gu"
            stringMap[536] = "nr"
            stringMap[537] = "pg"
            stringMap[539] = "to"
            stringMap[540] = "sb"
            stringMap[541] = "vu"
            stringMap[542] = "fj"
            stringMap[543] = "wf"
            stringMap[544] = "as"
            stringMap[545] = "ki"
            stringMap[546] = "nc"
            stringMap[547] = "pf"
            stringMap[548] = "ck"
            stringMap[549] = "ws"
            stringMap[550] = "fm"
            stringMap[551] = "mh"
            stringMap[552] = "pw"
            stringMap[602] = "eg"
            stringMap[603] = "dz"
            stringMap[604] = "ma"
            stringMap[605] = "tn"
            stringMap[606] = "ly"
            stringMap[607] = "gm"
            stringMap[608] = "sn"
            stringMap[609] = "mr"
            stringMap[610] = "ml"
            stringMap[611] = "gn"
            stringMap[612] = "ci"
            stringMap[613] = "bf"
            stringMap[614] = "ne"
            stringMap[615] = "tg"
            stringMap[616] = "bj"
            stringMap[617] = "mu"
            stringMap[618] = "lr"
            stringMap[619] = "sl"
            stringMap[620] = "gh"
            stringMap[621] = "ng"
            stringMap[622] = "td"
            stringMap[623] = "cf"
            stringMap[624] = "cm"
            stringMap[625] = "cv"
            stringMap[626] = "st"
            stringMap[627] = "gq"
            stringMap[628] = "ga"
            stringMap[629] = "cg"
            stringMap[630] = "cd"
            stringMap[631] = "ao"
            stringMap[632] = "gw"
            stringMap[633] = "sc"
            stringMap[634] = "sd"
            stringMap[635] = "rw"
            stringMap[636] = "et"
            stringMap[637] = "so"
            stringMap[638] = "dj"
            stringMap[639] = "ke"
            stringMap[640] = "tz"
            stringMap[641] = "ug"
            stringMap[642] = "bi"
            stringMap[643] = "mz"
            stringMap[645] = "zm"
            stringMap[646] = "mg"
            stringMap[647] = "re"
            stringMap[648] = "zw"
            stringMap[649] = "na"
            stringMap[650] = "mw"
            stringMap[651] = "ls"
            stringMap[652] = "bw"
            stringMap[653] = "sz"
            stringMap[654] = "km"
            stringMap[657] = "er"
            stringMap[702] = "bz"
            stringMap[704] = "gt"
            stringMap[706] = "sv"
            stringMap[708] = "hn"
            stringMap[710] = "ni"
            stringMap[712] = "cr"
            stringMap[714] = "pa"
            stringMap[716] = "pe"
            stringMap[722] = "ar"
            stringMap[724] = "br"
            stringMap[730] = "cl"
            stringMap[732] = "co"
            stringMap[734] = "ve"
            stringMap[736] = "bo"
            stringMap[738] = "gy"
            stringMap[740] = "ec"
            stringMap[742] = "gf"
            stringMap[744] = "py"
            stringMap[746] = "sr"
            stringMap[748] = "uy"
            stringMap[750] = "fk"
        }
        // An MCC with no entry, such as 0, yields null, and a blank stored value is treated the
        // same way. getDefaultRegion then falls through to "ZZ".
        val result = stringMap[mcc]
        return if (result.isNullOrBlank()) {
            null
        } else {
            result
        }
    }

    private fun getNetworkCountryIso(tm: TelephonyManager): String? {
        // The network country can differ from the SIM country while roaming. It is consulted only
        // when the SIM gives no country.
        return tm.networkCountryIso.let { if (it.isNullOrBlank()) null else it }
    }

    /**
     * Creates the PhoneNumberUtil from the application context on the first call and stores it, so
     * later calls reuse the same instance.
     */
    private fun getPhoneNumberUtil(context: Context) = phoneNumberUtil
        ?: PhoneNumberUtil.createInstance(context.applicationContext).also { phoneNumberUtil = it }

    private fun getSimCountryIso(tm: TelephonyManager): String? {
        // A blank SIM country, for example when no SIM is available, becomes null so that
        // getDefaultRegion tries the next source.
        return tm.simCountryIso.let { if (it.isNullOrBlank()) null else it }
    }

    /**
     * Fully compare two subscriber numbers to see if they belong to the same number.
     */
    fun isNumberFullMatch(context: Context, number1: String, number2: String): Boolean {
        return try {
            // Only EXACT_MATCH is accepted outright, and NO_MATCH and NOT_A_NUMBER are refused.
            // The NSN matches are decided by the digit-suffix test.
            val match = getPhoneNumberUtil(context).isNumberMatch(number1, number2)
            when (match) {
                PhoneNumberUtil.MatchType.EXACT_MATCH -> true
                PhoneNumberUtil.MatchType.NO_MATCH, PhoneNumberUtil.MatchType.NOT_A_NUMBER -> false
                else -> containsAtEnd(number1, number2)
            }
        } catch (e: Exception) {
            // Any exception from building the util or comparing the numbers is logged under TAG
            // and reported as no match.
            L.e(e.toString(), tag = TAG)
            false
        }
    }

    /**
     * Compare two subscriber numbers to see if they belong to the same number. See comparison
     * on [PhoneNumberUtil.isNumberMatch] for details
     */
    fun isNumberMatch(context: Context, number1: String, number2: String): Boolean {
        return try {
            // Accepts EXACT_MATCH and both NSN kinds directly, so it is looser than
            // isNumberFullMatch, which rechecks NSN matches with containsAtEnd. NO_MATCH and
            // NOT_A_NUMBER give false.
            getPhoneNumberUtil(context).isNumberMatch(number1, number2).let { match ->
                when (match) {
                    PhoneNumberUtil.MatchType.EXACT_MATCH,
                    PhoneNumberUtil.MatchType.NSN_MATCH,
                    PhoneNumberUtil.MatchType.SHORT_NSN_MATCH
                    -> true

                    else -> false
                }
            }
        } catch (e: Exception) {
            // A failure is logged and turned into false, so callers get a plain boolean instead of
            // an exception.
            L.e(e.toString(), tag = TAG)
            false
        }
    }

    /**
     * Parse a phone number string to e164 format
     */
    @SuppressLint("LogNotTimber")
    fun parse(number: String?, context: Context) = number?.let {
        // A null number short-circuits to null without touching PhoneNumberUtil or
        // TelephonyManager. Otherwise the result is the E.164 string, or null when parsing fails.
        try {
            val phoneUtil = getPhoneNumberUtil(context)
            // The region is looked up again on every call, not cached. It is uppercased because
            // libphonenumber region codes are uppercase: "gb" becomes "GB", so "020 7946 0018"
            // parses as a GB number and formats as "+442079460018".
            val defaultRegion = getDefaultRegion(context)
            // E.164 output is a plus sign followed by the country code and national number, with
            // no spaces or punctuation.
            phoneUtil.format(
                phoneUtil.parse(number, defaultRegion.uppercase()),
                PhoneNumberUtil.PhoneNumberFormat.E164,
            )
        } catch (e: NumberParseException) {
            // Only NumberParseException becomes null here; any other exception from the lookups
            // above reaches the caller.
            e.printStackTrace()
            L.e(e.toString(), tag = TAG)
            null
        }
    }

    /**
     * Log tag passed to L.e by the two comparison methods and by parse.
     */
    private const val TAG = "PhoneNumberParser"
}
