// Stand-in for activitystarter's ArgConverter, written for this project, with only the members the
// app calls.
package activitystarter.wrapping;

public interface ArgConverter<T, R> {
    R wrap(T toWrap);

    T unwrap(R wrapped);
}
