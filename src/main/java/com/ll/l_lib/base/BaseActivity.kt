/*
 * Lets a subclass name only its ViewBinding type: onCreate finds that class from the subclass's
 * generic superclass, calls its static inflate, sets its root as content and then calls initView,
 * by which point binding is ready.
 */
package com.ll.l_lib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Inflates the binding class that [owner]'s class gives as its superclass's type argument. */
@Suppress("UNCHECKED_CAST")
internal fun <VB> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?) =
    ((owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, parent, false) as VB

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs a direct subclass with a concrete type argument; otherwise the ParameterizedType
        // cast fails.
        binding = inflateBinding(this, layoutInflater, null)
        setContentView(binding.root)
        initView()
    }

    abstract fun initView()
}
