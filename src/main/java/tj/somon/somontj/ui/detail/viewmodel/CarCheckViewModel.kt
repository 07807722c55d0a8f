/*
 * Holds the car-check contact data and price for an ad. setCarCheckData stores phone, name, email
 * and ad id, turning nulls into "" or -1. The price is set separately, and error starts as "".
 */
package tj.somon.somontj.ui.detail.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class CarCheckViewModel (application: Application) : AndroidViewModel(application) {

    private val userPhone: MutableLiveData<String> = MutableLiveData()
    val carCheckPrice: MutableLiveData<String> = MutableLiveData()
    private val userName: MutableLiveData<String> = MutableLiveData()
    private val userEmail: MutableLiveData<String> = MutableLiveData()
    val error: MutableLiveData<String> = MutableLiveData("")
    private val advertId: MutableLiveData<Int> = MutableLiveData()

    fun setCarCheckData(phone: String? = "", name: String? = "", email: String? = "", adId: Int? = -1){
        userPhone.value = phone ?: ""
        userName.value = name ?: ""
        userEmail.value = email ?: ""
        advertId.value = adId ?: -1
    }

    fun setCarCheckPrice(price: String){
        carCheckPrice.value = price
    }

    /**
     * Returns -1 before setCarCheckData has run or when the id was null.
     */
    fun getAdvertId(): Int {
        return advertId.value ?: -1
    }
}
