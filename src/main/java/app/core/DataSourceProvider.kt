/*
 * Interface for anything that can hand out a DataSource on request.
 */
package app.core

interface DataSourceProvider {
    fun getSource(): DataSource
}
