/*
 * Checks that getOutroLado gives the other value, or -1 when the value is absent. It also checks
 * that image names put the lower value first before and after giraPeca swaps the values.
 */
package evrafen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PecaTest {

	@Test
	public void outroLadoGiroENomeDaImagem() {
		Peca peca = new Peca(5, 2);
		assertEquals(2, peca.getOutroLado(5));
		assertEquals(5, peca.getOutroLado(2));
		assertEquals(-1, peca.getOutroLado(3));
		assertEquals(4, new Peca(4, 4).getOutroLado(4));
		assertEquals("imagens/2_5-90.png", peca.getImage90());
		peca.giraPeca();
		assertEquals("[2|5]", peca.toString());
		assertEquals("imagens/2_5.png", peca.getImage0());
	}
}
