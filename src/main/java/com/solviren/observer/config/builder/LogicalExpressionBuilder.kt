/*
 * Gathers the operands of one logical operator. Each + inside the customize lambda appends an
 * expression, and the concrete subclass's build wraps the collected list in its Or, And, Nor or
 * Nand.
 */
package com.solviren.observer.config.builder

import com.solviren.observer.config.ObConfig.Conditions

abstract class LogicalExpressionBuilder {

    class OrExpressionBuilder : LogicalExpressionBuilder() {
        override fun build() = Conditions.BooleanExpression.LogicalExpression.Or(subExpressions)
    }

    class AndExpressionBuilder : LogicalExpressionBuilder() {
        override fun build() = Conditions.BooleanExpression.LogicalExpression.And(subExpressions)
    }

    class NorExpressionBuilder : LogicalExpressionBuilder() {
        override fun build() = Conditions.BooleanExpression.LogicalExpression.Nor(subExpressions)
    }

    class NandExpressionBuilder : LogicalExpressionBuilder() {
        override fun build() = Conditions.BooleanExpression.LogicalExpression.Nand(subExpressions)
    }

    /**
     * Kept in + order; calling build with no + calls passes an empty list.
     */
    protected val subExpressions = mutableListOf<Conditions.BooleanExpression>()

    abstract fun build(): Conditions.BooleanExpression.LogicalExpression

    operator fun Conditions.BooleanExpression.unaryPlus() {
        subExpressions.add(this)
    }
}
