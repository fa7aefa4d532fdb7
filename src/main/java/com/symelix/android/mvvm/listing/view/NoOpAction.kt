package com.symelix.android.mvvm.listing.view

/**
 * A simple aksiyonu temsil eden sınıf.
 * Bu sınıfın "execute" metodu çağrıldığında hiçbir işlem yapmaz.
 * Kullanım amacı: İşlem yapmayan ("no operation") bir fonksiyonu temsil etmek.
 */
internal object NoOpAction : () -> Unit {

    // Invoke metodu, sınıfın bir işlev gibi çağrılmasını sağlar.
    override fun invoke() {
        // Delegates to execute, which does nothing, so this object can fill any () -> Unit
        // callback slot.
        execute()  // execute metodu burada çağrılıyor
    }

    // Bu metodun içinde hiçbir işlem yapılmıyor. Yani fonksiyon çağrılsa da herhangi bir işlem yapmıyor.
    fun execute() {}
}
