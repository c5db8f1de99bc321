/*
 * Empty abstract base combining m7.b_2 with SessionProvider; subclasses supply getSession.
 */
package app.room.ipc;

public abstract class SharedSessionBase implements m7.b_2, SessionProvider {
}
