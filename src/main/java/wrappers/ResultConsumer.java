package wrappers;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Hands each value of a subscription to a Kotlin function: the list and the error callbacks of the
 * history Flowables.
 */
public final class ResultConsumer implements Consumer {
    public final Function1 function;

    public ResultConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        this.function.invoke(value);
    }
}
