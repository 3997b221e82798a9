/*
 * Base builder for comparison expressions that keeps the operator and value in mutable fields.
 * Each of the six operator methods sets both fields and then returns the subclass's build result.
 * Until an operator method runs, the operator is EQ and the value is null.
 */
package com.solviren.observer.config.builder

import com.solviren.observer.config.ObConfig

abstract class ComparisonExpressionBuilder<V : Any> {
    var op: ObConfig.Conditions.BooleanExpression.ComparisonExpression.Operator =
        ObConfig.Conditions.BooleanExpression.ComparisonExpression.Operator.EQ
    var value: V? = null

    /**
     * Subclasses build the expression from op and value; calling this directly before any operator
     * method means value is still null.
     */
    abstract fun build(): ObConfig.Conditions.BooleanExpression.ComparisonExpression<V>

    /**
     * The fields keep their values after the call, so eq(3) followed by a bare build() returns EQ
     * 3 again, and a later gt(5) replaces both fields.
     */
    fun eq(value: V): ObConfig.Conditions.BooleanExpression.ComparisonExpression<V> {
        op = ObConfig.Conditions.BooleanExpression.ComparisonExpression.Operator.EQ
        this.value = value
        return build()
    }

    fun neq(value: V): ObConfig.Conditions.BooleanExpression.ComparisonExpression<V> {
        op = ObConfig.Conditions.BooleanExpression.ComparisonExpression.Operator.NEQ
        this.value = value
        return build()
    }

    fun lt(value: V): ObConfig.Conditions.BooleanExpression.ComparisonExpression<V> {
        op = ObConfig.Conditions.BooleanExpression.ComparisonExpression.Operator.LT
        this.value = value
        return build()
    }

    fun lte(value: V): ObConfig.Conditions.BooleanExpression.ComparisonExpression<V> {
        op = ObConfig.Conditions.BooleanExpression.ComparisonExpression.Operator.LTE
        this.value = value
        return build()
    }

    fun gt(value: V): ObConfig.Conditions.BooleanExpression.ComparisonExpression<V> {
        op = ObConfig.Conditions.BooleanExpression.ComparisonExpression.Operator.GT
        this.value = value
        return build()
    }

    fun gte(value: V): ObConfig.Conditions.BooleanExpression.ComparisonExpression<V> {
        op = ObConfig.Conditions.BooleanExpression.ComparisonExpression.Operator.GTE
        this.value = value
        return build()
    }
}
