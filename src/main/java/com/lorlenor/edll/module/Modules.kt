/*
 * Koin module that lets screens obtain CenterLeftViewModel through Koin's viewModel, one per
 * owner.
 */
package com.lorlenor.edll.module

import com.lorlenor.edll.ui.tabcenterleft.CenterLeftViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val videoViewModelModule = module {
    viewModel { CenterLeftViewModel() }
}
