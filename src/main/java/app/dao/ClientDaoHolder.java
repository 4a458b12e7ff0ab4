/*
 * Final class whose single constructor accepts a ClientDao and has an empty body.
 */
package app.dao;

public final class ClientDaoHolder {
    public ClientDaoHolder(ClientDao clientDao) {
    }
}
