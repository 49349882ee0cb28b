/*
 * Holds the expression text and evaluates one binary operation in radix 8 by default. Listeners
 * add characters through append, which limits length and operator placement, or edit the shared
 * builder directly and then call updateComponents to show it. evaluate finds the operator, splits
 * the operands, parses each with parseNumber into BigDecimal, computes, and prints the result back
 * in the radix.
 */
package calc;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.regex.Pattern;

public final class Calculator
{
    /**
     * Operator-then-minus pairs, checked in this order by evaluate; the first one found names the
     * operation and marks the second operand as negated.
     */
    public static final String[] operations = new String[]{"+-", "--", "×-", "÷-"};

    public int radix = 8;
    public final int maxLength = 16;
    public final RoundingMode roundingMode = RoundingMode.HALF_UP;

    public final CalcViews views;
    public final StringBuilder expression = new StringBuilder();

    public Calculator(CalcViews views)
    {
        this.views = views;
        radix = 8;
        clear();
    }

    public void append(char c)
    {
        System.out.println("-=- " + expression + " | " + c);
        if (expression.length() >= maxLength)
            return;

        boolean add = true;
        // An operator other than minus needs an operand before it, may not follow an operator, and
        // is refused once +, × or ÷ appears anywhere, yet "5-3" still accepts "+".
        if (c == '+' || c == '×' || c == '÷')
        {
            if (expression.length() == 0)
                return;
            char ch = expression.charAt(expression.length() - 1);
            add = ch != '+' && ch != '-' && ch != '÷' && ch != '×' && !expression.toString().matches(".*[+×÷].*");
        }
        else if (c == '-')
        {
            add = !(expression.length() != 0 &&
                    (expression.length() == 1 ? (expression.charAt(expression.length() - 1) == '-') : (expression.charAt(expression.length() - 2) == '-')));
        }

        if (add)
        {
            expression.append(c);
            updateComponents();
        }
    }

    public void clear()
    {
        // Only a non-empty expression is cleared and redrawn, so the constructor's call leaves the
        // view untouched.
        if (expression.length() > 0)
        {
            expression.delete(0, expression.length());
            updateComponents();
        }
    }

    public String evaluate(String expression)
    {
        if (expression.length() < 3)
            return "";

        // Starting at scale radix / 2 (4 in octal) gives integer operands at least four decimal
        // places, which sets the division precision.
        BigDecimal result = new BigDecimal(BigInteger.ZERO).setScale(radix / 2, roundingMode);
        char operation = 'x';

        for (String o : operations)
        {
            if (expression.contains(o))
            {
                operation = o.charAt(0);
                break;
            }
        }

        // Составной оператор не найден: ищем одиночный оператор между числами.
        if (operation == 'x')
        {
            for (int i = 0; i < expression.length(); i++)
            {
                if (expression.charAt(i) == '+' || expression.charAt(i) == '-' || expression.charAt(i) == '÷' || expression.charAt(i) == '×')
                {
                    if (i == 0 && expression.charAt(i) == '-')
                        System.out.println("Problem child: " + expression);

                    // i != 0 skips a leading minus. The operator needs a digit, '-' or '.' before
                    // it and a digit or '.' after it.
                    if (i != 0 && i + 1 < expression.length() && ((Character.isDigit(expression.charAt(i - 1)) || expression.charAt(i - 1) == '-' || expression.charAt(i - 1) == '.') && (Character.isDigit(expression.charAt(i + 1)) || expression.charAt(i + 1) == '.')))
                    {
                        operation = expression.charAt(i);
                        break;
                    }
                }
                // Reaching the last index without a break means no usable operator was found.
                if (i == expression.length() - 1)
                    operation = 'n';
            }
        }

        // A leading minus stays with the first operand. "5×-3" splits into "5", "", "3". The
        // fallback then splits on "×-" instead and re-signs the second operand to "-3".
        String[] numbers = expression.split("(?<!^)[-+×÷]");

        if (numbers.length != 2)
        {
            String delimiter = "n";
            for (String o : operations)
            {
                if (expression.contains(o))
                {
                    delimiter = o;
                    break;
                }
            }
            // With no compound pair, splitting on "n" leaves one part unless the expression
            // contains an "n", and the check below then returns empty.
            numbers = expression.split(Pattern.quote(delimiter));
            // A plain number such as "777", or more than one operation, has no result.
            if (numbers.length != 2 || (numbers[0] + numbers[1]).matches(".+[-+×÷].*"))
                return "";
            // Restores the minus the delimiter consumed: "5--3" becomes 5 - (-3) = 10 in octal.
            numbers[1] = "-" + numbers[1];
        }

        BigDecimal num1 = parseNumber(numbers[0]);
        BigDecimal num2 = parseNumber(numbers[1]);

        if (operation == '×')
            result = result.add(num1).multiply(num2);
        else if (operation == '÷')
        {
            if (num1.compareTo(BigDecimal.ZERO) == 0 || num2.compareTo(BigDecimal.ZERO) == 0)
                result = new BigDecimal(BigInteger.ZERO);
            else
                result = result.add(num1).divide(num2, roundingMode);
        }
        else if (operation == '+')
            result = result.add(num1).add(num2);
        else if (operation == '-')
            result = result.add(num1).subtract(num2);

        // toBigInteger truncates toward zero, so a negative result leaves a negative fraction, and
        // with a zero integer part the "-" must be added by hand.
        BigInteger intPart = result.toBigInteger();
        BigDecimal fraction = result.subtract(new BigDecimal(intPart));
        String resultStr = intPart.toString(radix);

        if (fraction.compareTo(BigDecimal.ZERO) != 0)
        {
            if (result.compareTo(BigDecimal.ZERO) < 0 && resultStr.charAt(0) != '-')
                resultStr = "-" + resultStr;

            StringBuilder fracStr = new StringBuilder(".");
            // Each pass multiplies the remaining fraction by the radix and takes the integer part
            // as the next digit: 1÷2 = 0.5, 0.5 × 8 = 4, printed "0.4".
            for (int i = 0; i < radix / 2; i++)
            {
                BigDecimal temp = fraction.multiply(BigDecimal.valueOf(radix));
                BigInteger curr_int = temp.toBigInteger();

                if (result.compareTo(BigDecimal.ZERO) < 0)
                    fracStr.append(curr_int.toString(radix).replaceAll("-", ""));
                else
                    fracStr.append(curr_int.toString(radix));

                fraction = temp.subtract(new BigDecimal(curr_int));
                if (fraction.compareTo(BigDecimal.ZERO) == 0)
                    break;
            }

            resultStr += fracStr;

            // A fraction under radix to the power -(radix / 2) yields only zeros, so trimming the
            // zeros and then the dot leaves just the integer part.
            if (resultStr.contains("."))
            {
                resultStr = resultStr.replaceAll("0*$", "");
                resultStr = resultStr.replaceAll("\\.$", "");
            }
        }

        return resultStr;
    }

    public BigDecimal parseNumber(final String str)
    {
        BigDecimal calc_result;

        if (str.contains("."))
        {
            String[] fraction_components = str.split("\\.", -1);

            // An empty part, as in "5." or "-.4", counts as zero.
            final BigInteger int_part_int = fraction_components[0].matches("-?") ? BigInteger.ZERO : new BigInteger(fraction_components[0], radix);
            BigDecimal int_part = new BigDecimal(int_part_int).setScale(radix, roundingMode);

            final BigInteger fraction_part_int = fraction_components[1].isEmpty() ? BigInteger.ZERO : new BigInteger(fraction_components[1], radix);
            BigDecimal fraction_part = new BigDecimal(fraction_part_int);
            // Divides the fraction digits' value by radix once per digit: "1.4" gives 1 + 4 / 8 =
            // 1.5, and "-1.4" gives -1 - 4 / 8 = -1.5.
            for (int i = 0; i < fraction_components[1].length(); i++)
            {
                fraction_part = fraction_part.setScale(radix, roundingMode);
                fraction_part = fraction_part.divide(BigDecimal.valueOf(radix), roundingMode);
            }

            // Fraction digits carry no sign, so a leading minus subtracts them; "-0.4" parses its
            // integer part as 0 and still gives -0.5.
            calc_result = str.startsWith("-") ? int_part.subtract(fraction_part) : int_part.add(fraction_part);
        }
        else
        {
            System.out.println(">>> " + str);
            // Digits outside the radix, or an empty string, make BigInteger throw
            // NumberFormatException, which is not caught here.
            final BigInteger result = new BigInteger(str, radix);
            calc_result = new BigDecimal(result);
        }

        return calc_result;
    }

    public void updateComponents()
    {
        views.expressionView.setText(expression.toString());
    }

}
