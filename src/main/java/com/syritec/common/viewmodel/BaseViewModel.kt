/*
 * Base for screen view models built on a one-way loop. Callers post intents through sendIntent,
 * and a collector started at construction passes each one to handleIntent. Subclasses change state
 * there with updateState and emit one-off effects with sendEffect. State lives in a StateFlow
 * seeded from the SavedStateHandle.
 */
package com.syritec.common.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseViewModel<Intent : Any, State, Effect>(val state: SavedStateHandle) : ViewModel() {

    /**
     * initialState runs during base-class construction, before subclass property initializers, so
     * it must not read subclass fields.
     */
    private val _viewState: MutableStateFlow<State> = MutableStateFlow(initialState(state))
    val viewState: StateFlow<State> = _viewState

    /**
     * Buffers one pending effect for slow collectors, and a newer one evicts the older. With no
     * collector, emitted effects are lost.
     */
    private val _viewEffect: MutableSharedFlow<Effect> = MutableSharedFlow(onBufferOverflow = BufferOverflow.DROP_OLDEST, extraBufferCapacity = 1)
    val viewEffect: SharedFlow<Effect> = _viewEffect

    private val _intent: MutableSharedFlow<Intent> = MutableSharedFlow(onBufferOverflow = BufferOverflow.DROP_OLDEST, extraBufferCapacity = Channel.UNLIMITED)

    init {
        _intent.onEach {
            handleIntent(it)
        }.launchIn(viewModelScope)
    }

    abstract fun initialState(savedStateHandle: SavedStateHandle) : State

    abstract fun handleIntent(intent: Intent)

    protected fun updateState(stateUpdate: State.() -> State) {
        _viewState.value = viewState.value.stateUpdate()
    }

    protected fun withState(stateFunc: State.() -> Unit) {
        viewState.value.stateFunc()
    }

    protected suspend fun sendEffect(effect: Effect) {
        _viewEffect.emit(effect)
    }

    fun sendIntent(intent: Intent) {
        // tryEmit never fails here because the intent buffer is unbounded.
        _intent.tryEmit(intent)
    }
}
