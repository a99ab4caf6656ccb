/*
 * Base view model that holds loading and error LiveData, a container of Rx subscriptions and an
 * optional RxPermissions helper, and reports API failures to Sentry. Subclasses call the onBind
 * methods to attach callbacks to typed RxEvent streams. Each resulting Disposable goes through
 * addDisposable into one CompositeDisposable, and onDestroy disposes that container once the class
 * is registered as a lifecycle observer. sendOrderChangeData sends events the other way, and its
 * ChangeStatusOrder events reach onBindTrackingOrderEvent listeners. onApiError posts an
 * ErrorMessage, logs a Sentry message built from the injected configPrefs and clears the loading
 * flag, so configPrefs must be injected before any error is reported.
 */
package com.bellavex.common.base.viewmodel

import android.os.Build
import android.os.Parcelable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Address
import com.bellavex.common.model.BaseApplication
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.SocketData
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.TrackingMap
import com.bellavex.common.model.UpdateOrderSlotData
import com.bellavex.common.model.error.ErrorMessage
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.sentry.Sentry

import javax.inject.Inject

import retrofit2.HttpException

/**
 * Implements ITemplateViewModel for the accessors and hooks, and LifecycleObserver so the
 * annotated hooks run once an owner adds this object as an observer.
 */
abstract class TemplateViewModel: ViewModel(),
    ITemplateViewModel,
    LifecycleObserver {
    //================================= APPLICATION SCOPE YIELDS ====================================

    @Inject
    lateinit var configPrefs: IConfigurationPrefs


    var onChangeLanguage: (() -> Unit)? = null
    var onReceiveEventLogin: ((Boolean) -> Unit)? = null
    //================================= VIEW MODEL LOCAL DATA =======================================
    private var mRxPermissions: RxPermissions? = null
    /**
     * Every subscription this class makes is kept here; it is a var because addDisposable swaps in
     * a fresh container after onDestroy has disposed this one, since RxJava disposes at once
     * anything added to a disposed CompositeDisposable.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only the latest disposable added with isSaveDisposable true, so removeDisposable can
     * cancel that single subscription and leave the rest running; a later saved one overwrites it.
     */
    private var currentDisposable:Disposable? = null

    /**
     * setLoading and setError replace these instances, so observers attached to an old LiveData
     * stop seeing updates; swap them before the view starts observing.
     */
    private var isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private var error: MutableLiveData<ErrorMessage> = MutableLiveData<ErrorMessage>()

    override fun isLoading() = isLoading

    override fun setLoading(isLoading: MutableLiveData<Boolean>) {
        this.isLoading = isLoading
    }

    override fun getError() = error

    override fun setError(error: MutableLiveData<ErrorMessage>) {
        this.error = error
    }


    /**
     * setMRxPermissions must be given a helper before requestPermission or checkPermission can do
     * anything beyond the pre-API-23 shortcut.
     */
    override fun getMRxPermissions(): RxPermissions? {
        return mRxPermissions
    }

    override fun setMRxPermissions(mRxPermissions: RxPermissions?) {
        this.mRxPermissions = mRxPermissions
    }

    /**
     * Example: after onDestroy, adding d builds a new container, so d stays live; with
     * isSaveDisposable false the currentDisposable slot is left as it was.
     */
    override fun addDisposable(disposable: Disposable, isSaveDisposable : Boolean) {
        if(isSaveDisposable){
            currentDisposable = disposable
        }
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        compositeDisposable.add(disposable)
    }

    /**
     * CompositeDisposable.remove both removes and disposes the saved subscription; with nothing
     * saved, or after it was already removed, this does nothing.
     */
    fun removeDisposable(){
        currentDisposable?.let {
            compositeDisposable.remove(it)
        }
    }
    //================================= LIFE - CYCLE ================================================

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate() {

    }

    /**
     * This hook and the other empty ones are left for subclasses to override; they fire only while
     * an owner has this object registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        // The guard avoids disposing twice; any later addDisposable call recovers by creating a
        // new container.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }


    //================================= ONBIND DATA =================================================


    fun onBindTrackingOrderEvent(onChanged: (BaseOrderData, String?) -> Unit) {
        // Only OrderData and ShoppingCart payloads reach onChanged, paired with the socket type;
        // any other payload type, or a null socketData or data, is dropped silently.
        val disposable = RxEvent.listen(SystemEvent.ChangeStatusOrder::class.java)
            .subscribe(object : Consumer<SystemEvent.ChangeStatusOrder<*>?> {
                override fun accept(t: SystemEvent.ChangeStatusOrder<*>?) {
                    if (null !== t) {
                        t.socketData?.data?.apply {
                            when (this) {
                                is OrderData -> {
                                    onChanged.invoke(
                                        this,
                                        t.socketData.type
                                    )
                                }
                                is ShoppingCart -> {
                                    onChanged.invoke(
                                        this,
                                        t.socketData.type
                                    )
                                }
                            }
                        }

                    }
                }
            })

        // Like every binding here except the car one, this subscription is not saved as
        // currentDisposable, so it lives until onDestroy.
        addDisposable(disposable)
    }

    fun onBindTrackingMapEvent(onChanged: (trackingMap: TrackingMap) -> Unit) {
        val disposable = RxEvent.listen(SystemEvent.ChangeTrackingLocation::class.java)
            .subscribe(object : Consumer<SystemEvent.ChangeTrackingLocation?> {
                override fun accept(t: SystemEvent.ChangeTrackingLocation?) {
                    if (null !== t) {
                        // The Elvis return leaves accept early when the payload is null, so
                        // onChanged only ever receives a non-null TrackingMap.
                        onChanged.invoke(
                            t.socketData?.data as TrackingMap? ?: return
                        )
                    }
                }
            })

        addDisposable(disposable)
    }

    override fun requestPermission(
        permissions: Array<String>,
        onSuccess: ((Boolean) -> Unit)?
    ) {
        // Below API 23, permissions are granted at install, so success is reported at once without
        // touching RxPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // runCatching swallows any exception thrown while building the request. With no helper
            // set, the chain stops on null and onSuccess is never called. requestEachCombined
            // emits one combined result, so granted is true only when every permission was
            // granted.
            runCatching {
                getMRxPermissions()?.requestEachCombined(*permissions)
                    ?.observeOnUiThread()
                    ?.subscribe { permission -> onSuccess?.invoke(permission.granted) }
                    ?.apply { addDisposable(this) }
            }
        } else onSuccess?.invoke(true)
    }


    /**
     * Returns true for an empty array or below API 23. Returns false when no helper is set, when
     * any permission is not granted, or when an IllegalStateException is thrown. Example: with two
     * permissions and the second one denied, the result is false at the second loop step.
     */
    override fun checkPermission(permissions: Array<String>): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissions.forEach { item ->
                    getMRxPermissions()?.apply {
                        // This return inside forEach is a non-local return from checkPermission,
                        // so the check ends at the first denied item.
                        if (!isGranted(item)) return false
                    } ?: run {
                        return false
                    }
                }
            }
            return true
        } catch (e: IllegalStateException) {
            return false
        }

    }

    fun onBindAuthenticationChangedEvent(onReceived: (Boolean) -> Unit) {
        val disposable = RxEvent.listen(SystemEvent.LoginEvent::class.java)
            .subscribe(object : Consumer<SystemEvent.LoginEvent?> {
                override fun accept(t: SystemEvent.LoginEvent?) {
                    if (null !== t) {
                        onReceived.invoke(
                            t.isLogin
                        )
                    }
                }
            })

        addDisposable(disposable)
    }

    fun onBindLeaveApplicationChangedEvent(onChanged: (BaseApplication, String) -> Unit) {
        val disposable = RxEvent.listen(SystemEvent.ChangeApplicationStatusEvent::class.java)
            .subscribe(object : Consumer<SystemEvent.ChangeApplicationStatusEvent?> {
                override fun accept(t: SystemEvent.ChangeApplicationStatusEvent?) {
                    // The status falls back to an empty string when the event carries no
                    // application, so onChanged always gets a non-null status.
                    if (null !== t) {
                        onChanged.invoke(
                            t.baseApplication,
                            t.baseApplication?.status ?: ""
                        )
                    }
                }
            })

        addDisposable(disposable)
    }


    fun onBindCarChangedEvent(onChanged: (event: SystemEvent.ModifyCarEvent) -> Unit) {
        val disposable = RxEvent.listen(SystemEvent.ModifyCarEvent::class.java)
            .subscribe(object : Consumer<SystemEvent.ModifyCarEvent?> {
                override fun accept(t: SystemEvent.ModifyCarEvent?) {
                    if (null !== t) {
                        onChanged.invoke(t)
                    }
                }
            })
        // Only this subscription is saved as currentDisposable, so removeDisposable cancels the
        // car listener while the other bindings keep running.
        addDisposable(disposable, true)
    }

    fun onBindLanguageChangedEvent(onChanged: () -> Unit){
        val disposable = RxEvent.listen(SystemEvent.OnChangeLanguage::class.java)
            .subscribe(object : Consumer<SystemEvent.OnChangeLanguage?> {
                override fun accept(t: SystemEvent.OnChangeLanguage?) {
                    if (null !== t) {
                        onChanged.invoke()
                    }
                }
            })

        addDisposable(disposable)
    }

    /**
     * The type is assigned only when given, so null keeps the value SocketData starts with; the
     * cast requires orderData to also be Parcelable, or a ClassCastException is thrown.
     */
    fun sendOrderChangeData(orderData: BaseOrderData, type: String? = null){
        RxEvent.send(SystemEvent.ChangeStatusOrder(SocketData<Parcelable>().apply {
            data = orderData as Parcelable
            type?.let {
                this.type = it
            }
        }))
    }

    fun onBindPushNotifyEvent(onReceived: () -> Unit){
        val disposable = RxEvent.listen(SystemEvent.PushNotification::class.java)
            .subscribe(object : Consumer<SystemEvent.PushNotification?> {
                override fun accept(t: SystemEvent.PushNotification?) {
                    if (null !== t) {
                        onReceived.invoke()
                    }
                }
            })

        addDisposable(disposable)
    }

    fun onBindAddressChangedEvent(onChanged: (address: Address) -> Unit){
        val disposable = RxEvent.listen(SystemEvent.ModifyAddressEvent::class.java)
            .subscribe(object : Consumer<SystemEvent.ModifyAddressEvent?> {
                override fun accept(t: SystemEvent.ModifyAddressEvent?) {
                    if (null !== t) {
                        onChanged.invoke(t.address)
                    }
                }
            })

        addDisposable(disposable)
    }

    fun onBindStartLoginCalled(onChanged: () -> Unit){
        val disposable = RxEvent.listen(SystemEvent.StartLogin::class.java)
            .subscribe(object : Consumer<SystemEvent.StartLogin?> {
                override fun accept(t: SystemEvent.StartLogin?) {
                    if (null !== t) {
                        onChanged.invoke()
                    }
                }
            })

        addDisposable(disposable)
    }

    fun onBindNotificationCountChanged(onChanged: (count: Int) -> Unit){
        val disposable = RxEvent.listen(SystemEvent.ModifyTotalNotification::class.java)
            .subscribe(object : Consumer<SystemEvent.ModifyTotalNotification?> {
                override fun accept(t: SystemEvent.ModifyTotalNotification?) {
                    if (null !== t) {
                        onChanged.invoke(t.count)
                    }
                }
            })

        addDisposable(disposable)
    }

    fun onBindSubscriptionChange(onChanged: (subscription: Subscription) -> Unit){
        val disposable = RxEvent.listen(SystemEvent.SubscriptionSuccess::class.java)
            .subscribe(object : Consumer<SystemEvent.SubscriptionSuccess?> {
                override fun accept(t: SystemEvent.SubscriptionSuccess?) {
                    if (null !== t) {
                       // Events whose subscription is null are ignored instead of being forwarded.
                       t.subscription?.let {
                           onChanged.invoke(it)
                       }
                    }
                }
            })

        addDisposable(disposable)
    }

    fun onBindUpdateOrderSlotData(onUpdate: (UpdateOrderSlotData) -> Unit){
        val disposable = RxEvent.listen(SystemEvent.UpdateOrderSlotEvent::class.java)
            .subscribe(object : Consumer<SystemEvent.UpdateOrderSlotEvent?> {
                override fun accept(t: SystemEvent.UpdateOrderSlotEvent?) {
                    if (null !== t) {
                        // As with subscriptions, an event without slot data never reaches
                        // onUpdate.
                        t.updateOrderSlotData?.let {
                            onUpdate.invoke(it)
                        }
                    }
                }
            })

        addDisposable(disposable)
    }

    /**
     * postValue lets this run from a background thread; a null throwable still produces an
     * ErrorMessage and a Sentry entry, and loading is cleared on every path.
     */
    open fun onApiError(throwable:Throwable?=null, body:Any? = null) {
        val message = ErrorMessage(error = throwable)
        getError().postValue(message)
        onLoggingSentry(throwable, message, body)
        isLoading().postValue(false)
    }

    /**
     * Follows the same steps as the overload above, but requires a non-null throwable and carries
     * isSpecialCase into the ErrorMessage.
     */
    open fun onApiError(throwable:Throwable, isSpecialCase:Boolean, body:Any? = null) {
        val message = ErrorMessage(error = throwable, isSpecialCase = isSpecialCase)
        getError().postValue(message)
        onLoggingSentry(throwable, message, body)
        isLoading().postValue(false)
    }

    // Tokens are only reported as present or absent, never in clear text
    private fun maskToken(token: String): String = if (token.isEmpty()) token else "<hidden>"

    private fun onLoggingSentry(
        throwable: Throwable?,
        message: ErrorMessage? = null,
        body: Any? = null
    ) {
        // Gson renders a null body as the text null, so the BodyRequest line is always filled.
        val bodyJson = Gson().toJson(body)
        // For an HttpException, the Retrofit response's string form is logged in place of the
        // exception text. Both tokens pass through maskToken, so only their presence shows: a
        // non-empty token logs as <hidden>. Reading configPrefs here throws if injection has not
        // happened yet.
        Sentry.captureMessage(
            "Message Error: ${message?.message}\n"
                    + "From: ${this::class.java.simpleName}\n"
                    + "BodyRequest: $bodyJson\n"
                    + "CallAPI: ${if (throwable is HttpException) "${throwable.response()}" else "$throwable"}\n"
                    + "UserID: ${configPrefs.userInfo?.custId}\n"
                    + "UserPhone: ${configPrefs.userInfo?.custMobile}\n"
                    + "currentToken: ${maskToken(configPrefs.appToken?.token.getDefault())}\n"
                    + "lastRequestToken: ${maskToken(configPrefs.lastToken.getDefault())}\n"
                    + "DeviceID: ${configPrefs.userInfo?.custDeviceId}"
        )
    }

    /**
     * Works like the private logger but takes a free-form message, adds the response serialised as
     * JSON, and leaves out the class name and the exception.
     */
    fun logSentry(message:String, body:Any? = null, response:Any?=null) {
        val bodyJson = Gson().toJson(body)
        val responseJson = Gson().toJson(response)
        Sentry.captureMessage(
            "Message Error: $message\n"
                    + "BodyRequest: $bodyJson\n"
                    + "Response: $responseJson\n"
                    + "UserID: ${configPrefs.userInfo?.custId}\n"
                    + "UserPhone: ${configPrefs.userInfo?.custMobile}\n"
                    + "currentToken: ${maskToken(configPrefs.appToken?.token.getDefault())}\n"
                    + "lastRequestToken: ${maskToken(configPrefs.lastToken.getDefault())}\n"
                    + "DeviceID: ${configPrefs.userInfo?.custDeviceId}"
        )
    }

}
