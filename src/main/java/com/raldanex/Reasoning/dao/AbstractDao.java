/*
 * Gives every DAO subclass one shared static database connection.
 */
package com.raldanex.Reasoning.dao;

import com.raldanex.Reasoning.helper.DBConnection;

/**
 * DAO共通抽象(DBコネクションの利用について)
 */
public abstract class AbstractDao {

	protected static DBConnection con = null;

}
