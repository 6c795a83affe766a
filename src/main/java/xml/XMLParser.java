package xml;

import java.io.StringReader;

import javax.xml.xpath.XPathFactory;

import org.xml.sax.InputSource;

public class XMLParser {
	// xml 문자열에서 xpath 가 가리키는 값을 문자열로 돌려준다 (없으면 "")
	public String getValue(String xml, String xpath) throws Exception {
		// Invalid XML or xpath throws XPathExpressionException instead of returning an empty
		// string.
		return XPathFactory.newInstance().newXPath().evaluate(xpath, new InputSource(new StringReader(xml)));
	}
}
