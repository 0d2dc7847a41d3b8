/*
 * Stand-in for the JDBC helper of the com.plan library, which can't be had here: the members that
 * the SMS code calls, on Spring's JdbcTemplate over the DataSource given to the constructor.
 */
package com.plan.dao;

import com.plan.commons.Row;
import com.plan.exceptions.GeneralException;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

public class PlanSupportDao {
	private JdbcTemplate planJdbcTemplate;

	public PlanSupportDao(DataSource dataSource) {
		planJdbcTemplate = new JdbcTemplate(dataSource);
	}

	public JdbcTemplate getPlanJdbcTemplate() {
		return planJdbcTemplate;
	}

	/**
	 * Maps the first row's columns onto the class's properties (APP_ID to appId); null when there
	 * is no row.
	 */
	public Object findEntity(String sql, Object[] params, Class<?> entityClass) throws GeneralException {
		try {
			List<?> entities = planJdbcTemplate.query(sql, new BeanPropertyRowMapper<>(entityClass), params);
			return entities.isEmpty() ? null : entities.get(0);
		} catch (DataAccessException e) {
			throw new GeneralException(e);
		}
	}

	/**
	 * The first row; GeneralException when there is none.
	 */
	public Row findRow(String sql, Object[] params) throws GeneralException {
		try {
			List<Map<String, Object>> rows = planJdbcTemplate.queryForList(sql, params);
			if (rows.isEmpty()) {
				throw new GeneralException("no row: " + sql);
			}
			return new Row(rows.get(0));
		} catch (DataAccessException e) {
			throw new GeneralException(e);
		}
	}

	public int update(String sql, Object[] params) {
		return planJdbcTemplate.update(sql, params);
	}

	public int findInt(String sql) {
		return planJdbcTemplate.queryForObject(sql, Integer.class);
	}
}
