package repository;

/**
 * The state of a loaded list as the screens observe it: loading, the data, or an error with an
 * optional code. Java callers read the fields or the getters, Kotlin callers the properties.
 */
public abstract class Resource<T> {
    public final T data;
    public final Integer code;

    Resource(T data, Integer code) {
        this.data = data;
        this.code = code;
    }

    public final T getData() {
        return data;
    }

    public final Integer getCode() {
        return code;
    }

    public static final class Loading<T> extends Resource<T> {
        public Loading() {
            super(null, null);
        }

        public Loading(Integer code) {
            super(null, code);
        }
    }

    public static final class Success<T> extends Resource<T> {
        public Success(T data) {
            super(data, null);
        }
    }

    public static final class Error<T> extends Resource<T> {
        public Error() {
            super(null, null);
        }

        public Error(Integer code) {
            super(null, code);
        }
    }
}
