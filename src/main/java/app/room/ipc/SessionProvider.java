/*
 * Single-method interface whose getSession returns an m7.b_2 instance.
 */
package app.room.ipc;

public interface SessionProvider {
    m7.b_2 getSession();
}
