/*
 * Holds the server addresses the app calls: a socket URL and REST endpoint strings, nearly all
 * built at compile time by appending a path to BASE_URL. Segments in braces, such as {id},
 * {language} and {order_id}, are literal text that must be replaced per request before the string
 * is a usable URL.
 */
package com.bellavex.customer.utils

object Constants {

    /**
     * This is private, so callers only see the joined endpoint strings. Changing it moves every
     * endpoint below that is built on it.
     */
    private const val BASE_URL = "http://203.0.113.10:5000/api/v1/"

    const val SOCKET_URL = "http://203.0.113.10:5000"

    /**
     * This is a full address not built on BASE_URL, so editing BASE_URL does not move it.
     */
    const val API_GET_SYSTEM_CONFIG = "http://203.0.113.20:5000/api/v1/common/index"

    const val API_SIGN_UP = "${BASE_URL}customers/sign-up"

    const val API_SIGN_UP_SKIP = "${BASE_URL}customers/sign-up-skip"

    const val API_VERIFY_CODE = "${BASE_URL}customers/verify-code"

    const val API_CHANGE_CUSTOMER_LANGUAGE = "${BASE_URL}customers/language/{language}"

    const val API_TUTORIAL = "${BASE_URL}tutorial"

    const val API_GET_LIST_BANNER = "${BASE_URL}banner"

    const val API_GET_PROMOTIONS_BANNER = "${BASE_URL}promotion-banner"

    const val API_HOME_CATEGORIES = "${BASE_URL}categories"

    const val API_PRODUCT_DETAILS = "${BASE_URL}product/{id}"

    /**
     * This is the same product path as API_PRODUCT_DETAILS without the {id} segment.
     */
    const val API_CATEGORY_PRODUCTS = "${BASE_URL}product"

    const val API_LOGIN = "${BASE_URL}customers/login"

    const val API_LOGOUT = "${BASE_URL}customers/logout"

    const val API_ADD_CART = "${BASE_URL}shopping"

    const val API_CHECK_CART = "${BASE_URL}shopping/cart"

    const val API_UPDATE_CART = "${BASE_URL}shopping/{id}"

    const val API_CALCULATE_SHOPPING_ORDER = "${BASE_URL}shopping/calc"

    const val API_CHANGE_LANGUAGE = "${BASE_URL}common/language/{language}"

    const val API_RE_ORDER = "${BASE_URL}shopping/re-order/{id}"

    /**
     * This is the same string as API_ADD_CART, and the two differ only in name.
     */
    const val API_SHOPPING_ORDERS = "${BASE_URL}shopping"

    const val API_CONFIRM_SHOPPING = "${BASE_URL}shopping/confirm/{id}"

    const val API_APPLY_PROMOTION_CODE = "${BASE_URL}promotion-code/apply"

    const val API_GET_CONTACT_CONFIG = "${BASE_URL}configuration/contact"

    const val API_GET_FAQ_QUESTION = "${BASE_URL}faq"

    const val API_GET_FAQ_ANSWER = "${BASE_URL}faq/{id}"

    const val API_CONTACT_MESSAGE = "${BASE_URL}contact-us"

    const val API_LIST_ORDER = "${BASE_URL}car-services/orders"

    const val API_ORDER_DETAILS = "${BASE_URL}car-services/orders/bucket/{order_id}"

    const val API_TRACKING_ORDER = "${BASE_URL}/car-services/tracking"

    const val API_SHOP_CATEGORIES = "${BASE_URL}product-categories"

    const val API_SHOP_SEARCH = "${BASE_URL}customers/search"

    const val API_DELETE_SHOP_SEARCH = "${BASE_URL}customers/search/{id}"

    const val API_USER_SUBSCRIPTION = "${BASE_URL}user-subscription"
}
