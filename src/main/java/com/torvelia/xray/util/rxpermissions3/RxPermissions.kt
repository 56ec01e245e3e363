package com.torvelia.xray.util.rxpermissions3

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks for runtime permissions on behalf of a fragment.
 */
class RxPermissions(private val fragment: Fragment) {

    /**
     * Emits once: true if every permission is (or has just been) granted, else false. Permissions
     * still missing are requested through a headless child fragment of the given one.
     */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            Observable.just(true)
        } else {
            val fragmentManager = fragment.childFragmentManager
            val requester = fragmentManager.findFragmentByTag(RequestFragment.TAG) as RequestFragment?
                ?: RequestFragment().also {
                    fragmentManager.beginTransaction().add(it, RequestFragment.TAG).commitNow()
                }
            requester.request(arrayOf(*permissions))
        }
    }

    class RequestFragment : Fragment() {

        private var nextRequestCode = 1
        private val pending = mutableMapOf<Int, PublishSubject<Boolean>>()

        fun request(permissions: Array<String>): Observable<Boolean> {
            val result = PublishSubject.create<Boolean>()
            val requestCode = nextRequestCode++
            pending[requestCode] = result
            @Suppress("DEPRECATION")
            requestPermissions(permissions, requestCode)
            return result
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            pending.remove(requestCode)?.apply {
                onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
                onComplete()
            }
        }

        companion object {
            const val TAG = "RxPermissions"
        }
    }
}
