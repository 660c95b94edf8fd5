/*
 * Stand-in for the app's feedback web service (a .NET SOAP service at an address that can't be
 * reached from here). It answers the two calls the app makes, at any path:
 * - AddComment(comment): keeps the comment; the result holds its number as CommentID.
 * - InsertFeedBack(QuestionID, AnswerID): records the answer; the result holds one SurveyResponse
 *   per answer option of that question, in the app's option order, with the ResponseCount and
 *   Percentage of all answers recorded for the question.
 * The answer options are read from the survey data the app ships (src/main/assets/content.tsv).
 * Run on its own: java -cp target/classes feedbackservice.FeedbackService [port] [content.tsv]
 */
package feedbackservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FeedbackService implements HttpHandler {
	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	/** The comments received, in order. */
	public final List<String> comments = Collections.synchronizedList(new ArrayList<String>());
	/** The answer ids received, in order. */
	public final List<String> answers = Collections.synchronizedList(new ArrayList<String>());
	/** Answer ids of each question, in option order. */
	private final Map<String, List<String>> options = new HashMap<String, List<String>>();

	public FeedbackService(Path contentFile) throws IOException {
		List<String> columns = null;
		for (String line : Files.readAllLines(contentFile, StandardCharsets.UTF_8)) {
			String[] fields = line.split("\t");
			if (line.startsWith("="))
				columns = Arrays.asList(fields);
			else if (columns != null && columns.get(0).equals("=survey_answer") && !line.isEmpty())
				options.computeIfAbsent(fields[columns.indexOf("qid") - 1], qid -> new ArrayList<String>())
						.add(fields[columns.indexOf("ans_id") - 1]);
		}
	}

	public HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path content = Paths.get(args.length > 1 ? args[1] : "src/main/assets/content.tsv");
		new FeedbackService(content).start(port);
		System.out.println("Feedback service stand-in listening on 127.0.0.1:" + port);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element soapBody = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS(SOAP_NS, "Body").item(0);
			Element call = child(soapBody, null);
			String method = call.getLocalName();
			String result;
			if (method.equals("AddComment")) {
				comments.add(child(call, "comment").getTextContent());
				result = "<CommentID>" + comments.size() + "</CommentID>";
			} else if (method.equals("InsertFeedBack")) {
				result = insertFeedBack(child(call, "QuestionID").getTextContent(), child(call, "AnswerID").getTextContent());
			} else {
				throw new IllegalArgumentException("Unknown method " + method);
			}
			body = "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + result
					+ "</" + method + "Result></" + method + "Response>";
		} catch (Exception e) {
			status = 500;
			body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
					+ String.valueOf(e.getMessage()).replace("&", "&amp;").replace("<", "&lt;") + "</faultstring></soap:Fault>";
		}
		byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}

	private synchronized String insertFeedBack(String qid, String answerId) {
		List<String> choices = options.get(qid);
		if (choices == null || !choices.contains(answerId))
			throw new IllegalArgumentException("No answer " + answerId + " for question " + qid);
		answers.add(answerId);
		int total = 0;
		for (String choice : choices)
			total += Collections.frequency(answers, choice);
		StringBuilder result = new StringBuilder();
		for (String choice : choices) {
			int count = Collections.frequency(answers, choice);
			result.append("<SurveyResponse><QuestionID>").append(qid).append("</QuestionID><AnswerID>").append(choice)
					.append("</AnswerID><ResponseCount>").append(count).append("</ResponseCount><Percentage>")
					.append(String.format(Locale.ROOT, "%.2f", count * 100.0 / total)).append("</Percentage></SurveyResponse>");
		}
		return result.toString();
	}

	/** The first child element, or the first with that local name; missing is an error. */
	private static Element child(Element parent, String name) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
			if (node instanceof Element && (name == null || name.equals(node.getLocalName())))
				return (Element) node;
		throw new IllegalArgumentException("No " + (name == null ? "element" : name) + " in " + parent.getLocalName());
	}
}
