package com.syritec.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.syritec.common.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/**
 * A screen whose view is [binding]'s root and which renders [viewModel]: every state and every
 * effect the view model emits goes to [handleState] / [handleEffect] while the view is started.
 */
abstract class BaseScreen<VM : BaseViewModel<Intent, State, Effect>, State, Intent : Any, Effect> : Fragment() {

    abstract val viewModel: VM

    abstract val binding: ViewBinding

    abstract fun handleState(state: State)

    abstract fun handleEffect(effect: Effect)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch { viewModel.viewState.collect { handleState(it) } }
            launch { viewModel.viewEffect.collect { handleEffect(it) } }
        }
    }
}
