/*
 * Checks the store's feedback loop with a single module. A dispatched PING is reduced, and the
 * module's handler answers it with PONG, which the store feeds back through the reducer. The
 * recorded states are therefore "", then "ping ", then "ping pong ".
 */
package com.pelberio.drsconfigurator.application.cleanState.state;

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event;
import com.pelberio.drsconfigurator.application.cleanState.feature.FeatureModule;
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer;
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;

import java.util.Collections;

public class RxReduxStateStoreTest {

    /**
     * Two anonymous events, told apart by identity in both the handler and the reducer.
     */
    private static final Event PING = new Event() {};
    private static final Event PONG = new Event() {};

    @Test
    public void storeReducesDispatchedEventsAndTheEventsItsHandlersAnswerWith() {
        PublishSubject<Event> events = PublishSubject.create();
        FeatureModule<String> pingPong = new FeatureModule<String>() {
            @Override
            public Iterable<EventHandlerUseCase> getEventHandlers() {
                return Collections.singletonList(stream -> stream.filter(event -> event == PING).map(event -> PONG));
            }

            @Override
            public Reducer<String, Event> getReducer() {
                return (state, event) -> state + (event == PING ? "ping " : "pong ");
            }
        };
        RxReduxStateStore<String> store = new RxReduxStateStore<>("", Collections.singletonList(pingPong), () -> events);

        // Subscribed before start, so the initial empty state is recorded as the first value.
        TestObserver<String> states = store.getState().test();
        store.start();
        events.onNext(PING);

        states.assertValues("", "ping ", "ping pong ");
    }
}
